/*
 * Contract for turning a ClientContext into one ModelView; each implementation picks the concrete
 * view.
 */
package net.sf.norteto.presentation.activity.model;

import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.view.model.ModelView;

public interface ViewBuilder {

	public ModelView build(ClientContext clientContext);
}
