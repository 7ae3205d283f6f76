/*
 * Creates a Widget for one attribute; ListViewFactory2 passes a change listener or null, plus the
 * initial value.
 */
package net.sf.norteto.presentation.widget;

import com.google.gwt.user.client.ui.Widget;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.presentation.control.ValueChangeListener;

public interface WidgetFactory {

	public Widget createWidget(AttributeMetadata attributeMetadata, ValueChangeListener listener, String value);
}
