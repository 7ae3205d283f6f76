/*
 * ViewBuilder that returns a new RedirectView on every call, passing the client context straight
 * through; it keeps no state, so one instance can serve repeated builds.
 */
package net.sf.norteto.presentation.activity.model.builder;

import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.activity.model.ViewBuilder;
import net.sf.norteto.presentation.view.model.ModelView;
import net.sf.norteto.presentation.view.model.RedirectView;

public class RedirectViewBuilder implements ViewBuilder {

	@Override
	public ModelView build(ClientContext clientContext) {

		return new RedirectView(clientContext);
	}
}
