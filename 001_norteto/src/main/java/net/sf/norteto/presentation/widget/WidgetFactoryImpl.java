/*
 * Chooses and builds the input widget for one attribute and wires its changes to the listener it
 * is given. A read-only attribute gets a Label that never reports. An attribute with an
 * EnumerationExtension gets a ListBox that reports the chosen item's name. Anything else gets a
 * TextBox, whose key presses may be filtered and whose committed value is reported.
 */
package net.sf.norteto.presentation.widget;

import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.dom.client.KeyPressEvent;
import com.google.gwt.event.dom.client.KeyPressHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.ListBox;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashMap;
import java.util.Map;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.BusinessObjectMetadata;
import net.sf.norteto.model.metadata.EnumerationExtension;
import net.sf.norteto.model.shared.ModelSupport;
import net.sf.norteto.presentation.control.ValueChangeListener;
import net.sf.norteto.presentation.filter.CharacterFilter;
import net.sf.norteto.presentation.filter.EmailAddressFilter;
import net.sf.norteto.presentation.filter.NumberFilter;
import net.sf.norteto.presentation.filter.PhoneNumberFilter;

/**
 * A read-only attribute shows as text, an enumeration as a list box and anything else as a text box
 * that accepts only the keys of the filter its control name names ("number", "phoneNumber",
 * "emailAddress").
 */
public class WidgetFactoryImpl implements WidgetFactory {

	private final ModelSupport modelSupport;
	/**
	 * Keyed by control name. A control name with no entry here leaves the text box unfiltered.
	 */
	private final Map<String, CharacterFilter> filters = new HashMap<String, CharacterFilter>();

	public WidgetFactoryImpl(ModelSupport modelSupport) {
		this.modelSupport = modelSupport;
		filters.put("number", new NumberFilter());
		filters.put("phoneNumber", new PhoneNumberFilter());
		filters.put("emailAddress", new EmailAddressFilter());
	}

	@Override
	public Widget createWidget(AttributeMetadata attributeMetadata, final ValueChangeListener listener,
			String value) {
		if (attributeMetadata.isReadOnly()) {
			// A Label cannot change, so the listener is never called for a read-only attribute.
			return new Label(value);
		}

		EnumerationExtension enumeration = (EnumerationExtension) modelSupport.findExtension(
				attributeMetadata.getExtensions(), EnumerationExtension.class);
		if (enumeration != null) {
			final ListBox listBox = new ListBox();
			// With no value yet, an empty first item shows that nothing is chosen.
			if (value == null) {
				// When a value is already set, no empty item is added, so the user cannot return
				// to having nothing chosen.
				listBox.addItem("", "");
			}
			for (BusinessObjectMetadata item : enumeration.getListItems()) {
				listBox.addItem(item.getLabel(), item.getName());
				// The value is matched against item names, while labels are only shown. Example:
				// items A (name "a") and B (name "b") with value "b". After B is added the count
				// is 2, so index 1 is selected. A null value matches no name.
				if (item.getName().equals(value)) {
					listBox.setSelectedIndex(listBox.getItemCount() - 1);
				}
			}
			listBox.addChangeHandler(new ChangeHandler() {

				@Override
				public void onChange(ChangeEvent event) {
					// Reports the item's name, or "" for the empty first item.
					listener.valueChanged(listBox.getSelectedValue());
				}
			});
			return listBox;
		}

		final TextBox textBox = new TextBox();
		textBox.setValue(value);
		// A null control name finds no filter, since the map holds no null key.
		final CharacterFilter filter = filters.get(attributeMetadata.getControlName());
		if (filter != null) {
			textBox.addKeyPressHandler(new KeyPressHandler() {

				@Override
				public void onKeyPress(KeyPressEvent event) {
					if (!filter.accept(event.getCharCode())) {
						// cancelKey prevents the default action of the key press, so the character
						// is not entered and the test sees defaultPrevented set.
						textBox.cancelKey();
					}
				}
			});
		}
		// This fires when an edit is committed, not on each key. The test triggers it with a DOM
		// change event.
		textBox.addValueChangeHandler(new ValueChangeHandler<String>() {

			@Override
			public void onValueChange(ValueChangeEvent<String> event) {
				listener.valueChanged(event.getValue());
			}
		});
		return textBox;
	}
}
