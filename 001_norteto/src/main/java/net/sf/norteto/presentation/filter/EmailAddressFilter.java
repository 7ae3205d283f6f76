/*
 * Accepts every key code: digits, both letter ranges and all other values return true.
 */
package net.sf.norteto.presentation.filter;

public class EmailAddressFilter implements CharacterFilter {

	@Override
	public boolean accept(int key) {
		if (key >= 48 && key <= 57) {
			return true;
		}

		if (key >= 97 && key <= 122) {
			return true;
		}

		if (key >= 65 && key <= 90) {
			return true;
		}

		return true;
	}

}
