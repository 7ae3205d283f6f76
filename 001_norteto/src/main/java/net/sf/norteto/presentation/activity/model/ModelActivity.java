/*
 * Starting the activity asks the client context to load the place's model. Only when the model
 * arrives is its ViewExtension looked up and the matching view built and started in the given
 * panel. A failed load shows the message as an error status and leaves the panel unchanged.
 */
package net.sf.norteto.presentation.activity.model;

import com.google.gwt.activity.shared.AbstractActivity;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.user.client.ui.AcceptsOneWidget;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.ViewExtension;
import net.sf.norteto.presentation.activity.ClientContext;

/**
 * Shows a ModelPlace: loads its model and starts the view that the model's ViewExtension names.
 */
public class ModelActivity extends AbstractActivity {

	private final ModelPlace place;
	private final ClientContext clientContext;

	public ModelActivity(ModelPlace place, ClientContext clientContext) {
		this.place = place;
		this.clientContext = clientContext;
	}

	@Override
	public void start(final AcceptsOneWidget panel, EventBus eventBus) {
		clientContext.loadModel(place.getModel(), new ClientContext.ModelAsynchCall() {

			@Override
			public void modelReady(String principle, AttributeMetadata model) {
				// Precondition: the model must carry a ViewExtension, because findExtension
				// returns null otherwise and view.getType() would then throw.
				ViewExtension view = (ViewExtension) clientContext.getModelSupport().findExtension(
						model.getExtensions(), ViewExtension.class);
				// The view's type selects the builder. The built view then gets the panel, this
				// place, the model and the view settings.
				clientContext.getModelViewFactory().createViewForUsecase(view.getType(), clientContext)
						.start(panel, place, model, view);
			}

			@Override
			public void modelFail(String principle, String message) {
				clientContext.raiseStatusMessage(message, true);
			}
		});
	}
}
