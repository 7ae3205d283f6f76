package net.sf.norteto.sample.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.ui.RootPanel;

import net.sf.norteto.presentation.activity.model.ClientContextImpl;

/**
 * Starts the sample's client at its default place, the menu.
 */
public class SampleEntryPoint implements EntryPoint {

	@Override
	public void onModuleLoad() {
		new ClientContextImpl(new SampleApplicationContext(), RootPanel.get());
	}
}
