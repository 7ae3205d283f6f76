/*
 * Plain JUnit checks of the key filters and of StringUtilsShared.removeInstanceName, run without a
 * browser.
 */
package net.sf.norteto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.sf.norteto.model.shared.StringUtilsShared;
import net.sf.norteto.presentation.filter.EmailAddressFilter;
import net.sf.norteto.presentation.filter.NumberFilter;
import net.sf.norteto.presentation.filter.PhoneNumberFilter;

import org.junit.Test;

public class FilterTest {

	@Test
	public void filtersAcceptTheirKeys() {
		assertTrue(new NumberFilter().accept('0'));
		assertTrue(new NumberFilter().accept('9'));
		assertFalse(new NumberFilter().accept('a'));
		assertFalse(new NumberFilter().accept(' '));
		assertTrue(new PhoneNumberFilter().accept(' '));
		assertTrue(new PhoneNumberFilter().accept('5'));
		assertFalse(new PhoneNumberFilter().accept('+'));
		assertTrue(new EmailAddressFilter().accept('@'));
		assertTrue(new EmailAddressFilter().accept('Z'));
	}

	@Test
	public void removeInstanceNameKeepsTheValue() {
		// The wrapper object and its one name are dropped, whatever spacing surrounds the name,
		// and the inner object comes back as written.
		assertEquals("{\"id\":{\"a\":1}}", StringUtilsShared.removeInstanceName("{ \"person\" :{\"id\":{\"a\":1}}}"));
		// A null value comes back as the text "null", which ListView turns into "[]", an empty row
		// list.
		assertEquals("null", StringUtilsShared.removeInstanceName("{ \"person\" :null}"));
	}
}
