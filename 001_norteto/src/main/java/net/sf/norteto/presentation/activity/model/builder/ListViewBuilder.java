/*
 * ViewBuilder that returns a new ListView on every call, passing the client context straight
 * through; it keeps no state, so one instance can serve repeated builds.
 */
package net.sf.norteto.presentation.activity.model.builder;

import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.activity.model.ViewBuilder;
import net.sf.norteto.presentation.view.model.ListView;
import net.sf.norteto.presentation.view.model.ModelView;

public class ListViewBuilder implements ViewBuilder {

	@Override
	public ModelView build(ClientContext clientContext) {

		return new ListView(clientContext);
	}
}
