/*
 * Callback contract that is handed a changed value as a string.
 */
package net.sf.norteto.presentation.control;

public interface ValueChangeListener {

	public void valueChanged(String stringValue);
}
