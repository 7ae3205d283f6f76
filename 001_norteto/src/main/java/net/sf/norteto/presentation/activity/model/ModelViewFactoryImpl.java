/*
 * Keeps one builder for each ViewType, filled once in the constructor. For each request it asks
 * the builder of the given type to build a view for the client context.
 */
package net.sf.norteto.presentation.activity.model;

import java.util.HashMap;
import java.util.Map;

import net.sf.norteto.model.metadata.ViewType;
import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.activity.model.builder.FormViewBuilder;
import net.sf.norteto.presentation.activity.model.builder.ListViewBuilder;
import net.sf.norteto.presentation.activity.model.builder.MenuViewBuilder;
import net.sf.norteto.presentation.activity.model.builder.RedirectViewBuilder;
import net.sf.norteto.presentation.activity.model.builder.SearchViewBuilder;
import net.sf.norteto.presentation.view.model.ModelView;

/**
 * Builds the view of each ViewType with its builder.
 */
public class ModelViewFactoryImpl implements ModelViewFactory {

	/**
	 * All five ViewType constants get an entry, so any non-null type finds its builder. A null
	 * type gets null from the map, and the build call then throws.
	 */
	private final Map<ViewType, ViewBuilder> builders = new HashMap<ViewType, ViewBuilder>();

	public ModelViewFactoryImpl() {
		builders.put(ViewType.FORM, new FormViewBuilder());
		builders.put(ViewType.LIST, new ListViewBuilder());
		builders.put(ViewType.MENU, new MenuViewBuilder());
		builders.put(ViewType.REDIRECT, new RedirectViewBuilder());
		builders.put(ViewType.SEARCH, new SearchViewBuilder());
	}

	@Override
	public ModelView createViewForUsecase(ViewType viewType, ClientContext clientContext) {
		return builders.get(viewType).build(clientContext);
	}
}
