/*
 * Accepts everything the digit filter accepts, plus key code 32, a space.
 */
package net.sf.norteto.presentation.filter;

public class PhoneNumberFilter extends NumberFilter {

	@Override
	public boolean accept(int key) {
		if (super.accept(key)) {
			return true;
		}

		return key == 32; // Allow spaces.
	}

}
