package net.sf.norteto.presentation.control.model;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FocusWidget;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;

import net.sf.norteto.graph.GraphReader;
import net.sf.norteto.graph.GraphWriter;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.control.Control;
import net.sf.norteto.presentation.control.ValueChangeListener;
import net.sf.norteto.presentation.view.model.LeafView;
import net.sf.norteto.presentation.view.View;

/**
 * Control for a plain attribute: its label and the widget the WidgetFactory makes for it, in a
 * LeafView. A hidden attribute is bound and unbound but not shown.
 */
public class AttributeControl implements Control {

	private final AttributeMetadata attributeMetadata;
	private final ClientContext clientContext;
	private final LeafView view = new LeafView();
	private final FlowPanel panel = new FlowPanel();
	private Widget widget;
	private String value;
	private boolean enabled = true;

	public AttributeControl(AttributeMetadata attributeMetadata, View parent, ClientContext clientContext) {
		this.attributeMetadata = attributeMetadata;
		this.clientContext = clientContext;
		panel.setStyleName("attribute");
		view.setContainer(panel);
		view.addValueChangedListener(new ValueChangeListener() {

			@Override
			public void valueChanged(String stringValue) {
				value = stringValue;
			}
		});
		if (!attributeMetadata.isHidden()) {
			parent.add(view);
		}
	}

	@Override
	public boolean isVisible() {
		return panel.isVisible();
	}

	@Override
	public void setVisible(boolean isVisible) {
		panel.setVisible(isVisible);
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean isEnabled) {
		enabled = isEnabled;
		if (widget instanceof FocusWidget) {
			((FocusWidget) widget).setEnabled(isEnabled);
		}
	}

	/**
	 * Reads the value, or takes the default value when there is none, and shows it.
	 */
	@Override
	public void bind(GraphReader reader) {
		value = reader.readString(attributeMetadata.getName());
		if (value == null) {
			value = attributeMetadata.getDefaultValue();
		}
		widget = clientContext.getWidgetFactory().createWidget(attributeMetadata, view, value);
		panel.clear();
		panel.add(new Label(attributeMetadata.getLabel()));
		panel.add(widget);
		setEnabled(enabled);
	}

	/**
	 * A required (not optional) attribute left empty is reported on the field and to the writer,
	 * and is not written.
	 */
	@Override
	public void unbind(GraphWriter writer) {
		view.clearError();
		if (!attributeMetadata.isOptional() && (value == null || value.isEmpty())) {
			String error = attributeMetadata.getLabel() + " is required";
			view.reportError(error);
			writer.reportError(error);
		} else {
			writer.writeString(attributeMetadata.getName(), value);
		}
	}
}
