package net.sf.norteto.presentation.view.model;

import net.sf.norteto.model.metadata.ViewExtension;
import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.activity.model.ModelPlace;

/**
 * A form whose submit stores nothing: it goes to the place its view names in its action, with the
 * entered criteria as content.
 */
public class SearchView extends FormView {

	public SearchView(ClientContext clientContext) {
		super(clientContext);
	}

	@Override
	protected void submit(ModelPlace place, ViewExtension view, String content) {
		ModelPlace target = new ModelPlace.Tokenizer().getPlace(view.getAction());
		clientContext.gotoPlace(new ModelPlace(target.getUseCase(), target.getModel(), content));
	}
}
