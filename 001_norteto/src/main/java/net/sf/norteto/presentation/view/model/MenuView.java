/*
 * Builds a menu screen from the class of the model: a description, then one anchor for each
 * attribute that is not hidden. Each anchor is wrapped in a MenuItemView. A click makes the item
 * report its action token as a changed value. The item's listener then turns that token into a
 * ModelPlace and goes there.
 */
package net.sf.norteto.presentation.view.model;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.ClassMetadataExtension;
import net.sf.norteto.model.metadata.ViewExtension;
import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.activity.model.ModelPlace;
import net.sf.norteto.presentation.control.ValueChangeListener;

/**
 * Lists the visible attributes of the model's class as items; choosing one goes to the place that
 * the item's own view names in its action.
 */
public class MenuView implements ModelView {

	private final ClientContext clientContext;

	public MenuView(ClientContext clientContext) {
		this.clientContext = clientContext;
	}

	@Override
	public void start(AcceptsOneWidget panel, ModelPlace place, AttributeMetadata model, ViewExtension view) {
		FlowPanel menu = new FlowPanel();
		menu.setStyleName("menu");
		Label description = new Label(view.getDescription());
		description.setStyleName("description");
		menu.add(description);

		// The model must carry a ClassMetadataExtension, whose class supplies the items.
		ClassMetadataExtension extension = (ClassMetadataExtension) clientContext.getModelSupport().findExtension(
				model.getExtensions(), ClassMetadataExtension.class);
		for (AttributeMetadata item : extension.getClazz().getAttributes()) {
			if (item.isHidden()) {
				continue;
			}
			// Each shown item must carry a ViewExtension. Its action is a place token such as
			// "search/EAID_SEARCH", which the test reaches by clicking the first item.
			final String action = ((ViewExtension) clientContext.getModelSupport().findExtension(
					item.getExtensions(), ViewExtension.class)).getAction();
			// This is final so the click handler can reach it, and each pass of the loop gets its
			// own item and action.
			final MenuItemView itemView = new MenuItemView();
			Anchor anchor = new Anchor(item.getLabel());
			anchor.addClickHandler(new ClickHandler() {

				@Override
				public void onClick(ClickEvent event) {
					// The click passes the action through the item's listeners instead of going
					// there directly, so the item reports a value as any other view does.
					itemView.valueChanged(action);
				}
			});
			itemView.setContainer(anchor);
			itemView.addValueChangedListener(new ValueChangeListener() {

				@Override
				public void valueChanged(String token) {
					clientContext.gotoPlace(new ModelPlace.Tokenizer().getPlace(token));
				}
			});
			menu.add(itemView.getWidget());
		}
		// The panel gets the menu only after every item is added.
		panel.setWidget(menu);
	}
}
