/*
 * Redirects without drawing anything. start ignores the panel, place and model, parses the view's
 * action as a place token and asks the client context to go there, so the screen shown is the
 * target's. The test starts at redirect/EAID_REDIRECT and ends at form/EAID_FORM.
 */
package net.sf.norteto.presentation.view.model;

import com.google.gwt.user.client.ui.AcceptsOneWidget;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.ViewExtension;
import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.activity.model.ModelPlace;

/**
 * Shows nothing: goes straight to the place that its view names in its action.
 */
public class RedirectView implements ModelView {

	private final ClientContext clientContext;

	public RedirectView(ClientContext clientContext) {
		this.clientContext = clientContext;
	}

	@Override
	public void start(AcceptsOneWidget panel, ModelPlace place, AttributeMetadata model, ViewExtension view) {
		clientContext.gotoPlace(new ModelPlace.Tokenizer().getPlace(view.getAction()));
	}
}
