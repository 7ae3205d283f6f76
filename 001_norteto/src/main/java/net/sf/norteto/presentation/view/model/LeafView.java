/*
 * Wraps a single widget as a View and relays value changes. The widget's owner calls valueChanged,
 * and the leaf passes the string to each listener in the order they were added. setContainer must
 * be called before any method that touches the widget.
 */
package net.sf.norteto.presentation.view.model;

import com.google.gwt.user.client.ui.FocusWidget;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.presentation.control.ValueChangeListener;
import net.sf.norteto.presentation.view.View;

/**
 * The view of one widget, its container. The values it is told of pass on to its listeners.
 */
public class LeafView implements View, ValueChangeListener {

	/**
	 * This stays null until setContainer runs, and getWidget returns null until then.
	 */
	private Widget container;
	private final List<ValueChangeListener> listeners = new ArrayList<ValueChangeListener>();

	public void setContainer(Widget container) {
		this.container = container;
	}

	/**
	 * A leaf holds no other view.
	 */
	@Override
	public void add(View view) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void remove(View view) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Widget getWidget() {
		return container;
	}

	@Override
	public void reportError(String error) {
		container.addStyleName("error");
		// The error text goes into the title, so it shows as the widget's tooltip; clearError
		// empties it again.
		container.setTitle(error);
	}

	@Override
	public void clearError() {
		container.removeStyleName("error");
		container.setTitle("");
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Only FocusWidgets, such as TextBox, ListBox and Anchor, can be disabled. A Label is left
		// as it is.
		if (container instanceof FocusWidget) {
			((FocusWidget) container).setEnabled(enabled);
		}
	}

	@Override
	public void addValueChangedListener(ValueChangeListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeValueChangedListener(ValueChangeListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void valueChanged(String stringValue) {
		// The list keeps duplicates, so a listener added twice is called twice.
		for (ValueChangeListener listener : listeners) {
			listener.valueChanged(stringValue);
		}
	}
}
