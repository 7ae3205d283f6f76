package net.sf.norteto.presentation.view.gwt.widget;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.Widget;

/**
 * A SimpleDomElementWrappingWidget is a simple wrapper for a Dom Element
 * having no specific action but to allow a widget to render to it.
 */
public class SimpleDomElementWrappingWidget extends Widget  {

	/**
	 * The given element becomes this widget's root, so no new element is created.
	 */
	public SimpleDomElementWrappingWidget(Element element) {
		this.setElement(element);
	}
}
