package net.sf.norteto.presentation.filter;

/**
 * A character filter adapter.
 */
public interface CharacterFilter {

	/**
	 * 
	 * Decides if the key will be accepted.
	 * 
	 * @param key
	 *            the typed key.
	 * @return true if the key is accepted, false otherwise.
	 */
	public boolean accept(int key);
}
