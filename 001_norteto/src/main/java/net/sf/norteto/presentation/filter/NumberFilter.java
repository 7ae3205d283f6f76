/*
 * Accepts only key codes 48 to 57, the ASCII digits.
 */
package net.sf.norteto.presentation.filter;

public class NumberFilter implements CharacterFilter {

	@Override
	public boolean accept(int key) {
		return key >= 48 && key <= 57;
	}
}
