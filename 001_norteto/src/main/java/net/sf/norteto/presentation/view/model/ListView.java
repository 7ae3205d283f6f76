package net.sf.norteto.presentation.view.model;

import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.ViewExtension;
import net.sf.norteto.model.shared.StringUtilsShared;
import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.activity.model.ModelPlace;
import net.sf.norteto.presentation.control.ValueChangeListener;
import net.sf.norteto.presentation.view.View;

/**
 * Queries the model with the place's content and shows the result rows through the client's view
 * factory. A click on a row goes to the place the view names in its action, with the row's id as
 * content.
 */
public class ListView implements ModelView {

	private final ClientContext clientContext;

	public ListView(ClientContext clientContext) {
		this.clientContext = clientContext;
	}

	@Override
	public void start(final AcceptsOneWidget panel, ModelPlace place, final AttributeMetadata model,
			final ViewExtension view) {
		clientContext.retrieveContent(place.getModel(), place.getContent(),
				new ClientContext.RetrieveContentAsynchCall() {

					@Override
					public void contentReady(String principle, String content) {
						// A query that finds nothing answers null: no rows.
						String rows = StringUtilsShared.removeInstanceName(content);
						View list = clientContext.getViewFactory().createView(model, "null".equals(rows) ? "[]" : rows);
						final ModelPlace target = new ModelPlace.Tokenizer().getPlace(view.getAction());
						list.addValueChangedListener(new ValueChangeListener() {

							@Override
							public void valueChanged(String id) {
								clientContext.gotoPlace(new ModelPlace(target.getUseCase(), target.getModel(), id));
							}
						});
						FlowPanel listPanel = new FlowPanel();
						Label description = new Label(view.getDescription());
						description.setStyleName("description");
						listPanel.add(description);
						listPanel.add(list.getWidget());
						panel.setWidget(listPanel);
					}

					@Override
					public void contentFail(String principle, String message) {
						clientContext.raiseStatusMessage(message, true);
					}
				});
	}
}
