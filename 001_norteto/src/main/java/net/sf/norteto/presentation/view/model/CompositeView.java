/*
 * Groups child views in one FlowPanel and keeps a list of them beside it. Enabling reaches every
 * child, while the error style marks only the panel. add and remove change the list and the panel
 * together. The caption, when there is one, is a panel widget with no entry in the list.
 */
package net.sf.norteto.presentation.view.model;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.control.ValueChangeListener;
import net.sf.norteto.presentation.view.View;

/**
 * A view of child views in a panel of the given style. Made for an attribute, it is headed by the
 * attribute's label.
 */
public class CompositeView implements View {

	private final FlowPanel panel = new FlowPanel();
	/**
	 * This mirrors the child widgets in panel, caption excluded. Both must change together, as add
	 * and remove do.
	 */
	private final List<View> views = new ArrayList<View>();

	public CompositeView(String styleName) {
		panel.setStyleName(styleName);
	}

	public CompositeView(ClientContext clientContext, AttributeMetadata attributeMetadata) {
		// Defaults the style to "compositeView".
		this(clientContext, attributeMetadata, "compositeView");
	}

	public CompositeView(ClientContext clientContext, AttributeMetadata attributeMetadata, String styleName) {
		this(styleName);
		// The caption is added first, so it heads the children added afterwards.
		addCaption(attributeMetadata);
	}

	protected void addCaption(AttributeMetadata attributeMetadata) {
		Label caption = new Label(attributeMetadata.getLabel());
		caption.setStyleName("caption");
		panel.add(caption);
	}

	@Override
	public void add(View view) {
		views.add(view);
		panel.add(view.getWidget());
	}

	@Override
	public void remove(View view) {
		views.remove(view);
		panel.remove(view.getWidget());
	}

	@Override
	public Widget getWidget() {
		return panel;
	}

	@Override
	public void reportError(String error) {
		// This only marks the panel; unlike a leaf, a composite does not show or keep the error
		// text.
		panel.addStyleName("error");
	}

	@Override
	public void clearError() {
		panel.removeStyleName("error");
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Passes the flag down to each child view, and the panel and caption are left as they are.
		for (View view : views) {
			view.setEnabled(enabled);
		}
	}

	/**
	 * Values change in the child views; a composite has none of its own.
	 */
	@Override
	public void addValueChangedListener(ValueChangeListener listener) {
	}

	@Override
	public void removeValueChangedListener(ValueChangeListener listener) {
	}
}
