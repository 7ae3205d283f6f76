/*
 * Contract for producing the ModelView that matches a metadata ViewType, given the ClientContext
 * of the running client.
 */
package net.sf.norteto.presentation.activity.model;

import net.sf.norteto.model.metadata.ViewType;
import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.view.model.ModelView;

public interface ModelViewFactory {

	public ModelView createViewForUsecase(final ViewType viewType, ClientContext clientContext);
}
