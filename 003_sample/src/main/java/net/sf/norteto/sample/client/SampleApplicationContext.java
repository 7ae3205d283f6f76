/*
 * Supplies the sample application's starting place, a ModelPlace for "menu" with a fixed
 * identifier, and performs no client-context setup.
 */
package net.sf.norteto.sample.client;

import com.google.gwt.place.shared.Place;

import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.activity.model.ModelApplicationContext;
import net.sf.norteto.presentation.activity.model.ModelPlace;

public class SampleApplicationContext extends ModelApplicationContext {

	@Override
	public Place defaultPlace() {
		return new ModelPlace("menu", "EAID_D52BB60A_8351_4af2_ABE4_D9B5C0DF0A76");
	}

	/**
	 * Leaves the client context untouched; nothing is initialised here.
	 */
	public void initialise(ClientContext clientContext) {
	}
}
