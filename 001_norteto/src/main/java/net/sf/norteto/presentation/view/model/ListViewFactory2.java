/*
 * Builds a list view for an attribute: an optional selector widget above a grid of rows parsed
 * from a JSON array. The attribute's class metadata drives both parts. When that class has more
 * than one attribute, its first attribute becomes the selector. Its last attribute's class
 * supplies the columns, minus hidden ones. Choosing a selector value navigates to a new ModelPlace
 * built from the current history token. Clicking a row passes that row's "id" string to the
 * returned TableView through valueChanged.
 */
package net.sf.norteto.presentation.view.model;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.History;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.HTMLTable;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.BusinessObjectMetadata;
import net.sf.norteto.model.metadata.ClassMetadata;
import net.sf.norteto.model.metadata.ClassMetadataExtension;
import net.sf.norteto.model.metadata.EnumerationExtension;
import net.sf.norteto.model.shared.ModelSupport;
import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.activity.model.ModelPlace;
import net.sf.norteto.presentation.control.ValueChangeListener;
import net.sf.norteto.presentation.view.View;
import net.sf.norteto.presentation.view.ViewFactory;
import net.sf.norteto.presentation.widget.WidgetFactory;

public class ListViewFactory2 implements ViewFactory {

	/**
	 * Finds extensions of a given class within an attribute's extension list.
	 */
	private ModelSupport modelSupport;

	private WidgetFactory widgetFactory;

	/**
	 * Used only by the selector's listener, to navigate to a new place.
	 */
	private ClientContext clientContext;

	public ListViewFactory2(WidgetFactory widgetFactory, ModelSupport modelSupport, ClientContext clientContext) {
		this.modelSupport = modelSupport;
		this.widgetFactory = widgetFactory;
		this.clientContext = clientContext;
	}

	@Override
	public View createView(AttributeMetadata attributeMetadata, String content) {
		FlowPanel panel = new FlowPanel();

		// Null when the class has one attribute or the enumeration has exactly one item; the panel
		// then holds only the table.
		Widget selectWidget = makeSelector(attributeMetadata);
		if (selectWidget != null) {
			panel.add(selectWidget);
		}

		final TableView listView = new TableView();

		List<AttributeMetadata> classAttributeMetadatas = obtainListAttributes(attributeMetadata);

		classAttributeMetadatas = filterListAttributes(classAttributeMetadatas);

		// The cast requires a JSON array; each element is then read as an object keyed by
		// attribute name.
		final JSONArray array = (JSONArray) JSONParser.parseStrict(content);

		// One grid row per array element and one column per visible attribute; the header goes
		// into a separate thead, so grid row indices equal array indices.
		final HTMLTable table = new Grid(array.size(), classAttributeMetadatas.size());
		table.setCellSpacing(0);
		table.setStyleName("search_results_table");
		table.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				HTMLTable.Cell cell = table.getCellForEvent(event);
				if (cell == null) {
					return;
				}

				int row = cell.getRowIndex();
				// Rows whose object has no "id" ignore the click.
				JSONValue idValue = ((JSONObject) array.get(row)).get("id");
				if (idValue != null) {
					String id = idValue.isString().stringValue();
					listView.valueChanged(id);
				}
			}
		});

		addHeader(table.getElement(), classAttributeMetadatas);

		// A missing key leaves its cell empty, but col still advances, so columns stay under their
		// headers. For example, with columns [name, city] and {"city":"X"}, cell 0 stays empty and
		// "X" lands in column 1.
		for (int row = 0; row < array.size(); row++) {
			int col = 0;
			for (AttributeMetadata classAttributeMetadata : classAttributeMetadatas) {
				JSONValue jvalue = ((JSONObject) array.get(row)).get(classAttributeMetadata.getName());
				if (jvalue != null) {
					String svalue = jvalue.isString().stringValue();
					Widget w = readOnlyValue(classAttributeMetadata, svalue);
					table.setWidget(row, col, w);
				}
				col++;
			}
		}

		panel.add(table);

		listView.setContainer(panel);

		return listView;
	}

	private Widget makeSelector(AttributeMetadata attributeMetadata) {
		AttributeMetadata selector = obtainSelector(attributeMetadata);
		if (selector == null) {
			return null;
		}

		// The selector attribute must carry an EnumerationExtension; its list items are the
		// choices.
		EnumerationExtension enumExtension = (EnumerationExtension) modelSupport.findExtension(
				selector.getExtensions(), EnumerationExtension.class);
		List<BusinessObjectMetadata> items = enumExtension.getListItems();
		if (items.size() == 1) { // A single item leaves nothing to select.
			return null;
		}

		// The current place's content is the preselected item, and "all" maps to the first item's
		// name.
		final ModelPlace currentPlace = determineCurrentPlace();
		String selectedItem = currentPlace != null ? currentPlace.getContent() : null;
		if ("all".equals(selectedItem)) {
			selectedItem = enumExtension.getListItems().get(0).getName();
		}

		// Navigation happens only when a place was found; it keeps the use case and model and
		// replaces the content with the chosen value.
		return widgetFactory.createWidget(selector, new ValueChangeListener() {
			@Override
			public void valueChanged(String value) {
				if (currentPlace != null) {
					ModelPlace newPlace = new ModelPlace(currentPlace.getUseCase(), currentPlace.getModel(), value);
					clientContext.gotoPlace(newPlace);
				}
			}
		}, selectedItem);
	}

	@SuppressWarnings("deprecation")
	private ModelPlace determineCurrentPlace() {
		// The token must split on ':' into exactly two parts; "a:b" parses "b", while "a" or
		// "a:b:c" yield null.
		String token = History.getToken();
		String[] parts = token.split(":");

		if (parts.length != 2) {
			return null;
		}

		return new ModelPlace.Tokenizer().getPlace(parts[1]);
	}

	private Widget readOnlyValue(AttributeMetadata classAttributeMetadata, String svalue) {
		// Marks the metadata object itself read-only, so it stays so after this call; cells get no
		// listener.
		classAttributeMetadata.setReadOnly(true);
		return widgetFactory.createWidget(classAttributeMetadata, null, svalue);
	}

	private void addHeader(Element table, List<AttributeMetadata> classAttributeMetadatas) {
		Element thead = DOM.createElement("thead");

		Element tr = DOM.createTR();
		DOM.appendChild(thead, tr);

		for (AttributeMetadata classAttributeMetadata : classAttributeMetadatas) {
			Element th = DOM.createTH();
			DOM.appendChild(tr, th);
			DOM.setInnerText(th, classAttributeMetadata.getLabel());
		}

		// Inserting the thead as the table's first child keeps the header out of the Grid's rows.
		DOM.insertChild(table, thead, 0);
	}

	private List<AttributeMetadata> filterListAttributes(List<AttributeMetadata> attributeMetadataList) {
		List<AttributeMetadata> filterList = new ArrayList<AttributeMetadata>();
		// Keeps the original order, dropping only hidden attributes.
		for (AttributeMetadata attributeMetadata : attributeMetadataList) {
			if (attributeMetadata.isHidden()) {
				continue;
			}

			filterList.add(attributeMetadata);
		}
		return filterList;
	}

	private List<AttributeMetadata> obtainListAttributes(AttributeMetadata attributeMetadata) {
		ClassMetadataExtension extension = (ClassMetadataExtension) modelSupport.findExtension(
				attributeMetadata.getExtensions(), ClassMetadataExtension.class);
		ClassMetadata classMetadata = extension.getClazz();
		List<AttributeMetadata> classAttributeMetadatas = classMetadata.getAttributes();

		// The last attribute of the class holds the class whose attributes become columns; for
		// class attributes [category, results], columns come from results' class.
		AttributeMetadata result = classAttributeMetadatas.get(classAttributeMetadatas.size() - 1);

		ClassMetadataExtension resultAttributes = (ClassMetadataExtension) modelSupport.findExtension(
				result.getExtensions(), ClassMetadataExtension.class);
		return resultAttributes.getClazz().getAttributes();
	}

	private AttributeMetadata obtainSelector(AttributeMetadata attributeMetadata) {
		ClassMetadataExtension extension = (ClassMetadataExtension) modelSupport.findExtension(
				attributeMetadata.getExtensions(), ClassMetadataExtension.class);
		ClassMetadata classMetadata = extension.getClazz();
		List<AttributeMetadata> classAttributeMetadatas = classMetadata.getAttributes();

		// With a single attribute, that attribute only supplies the columns, so there is no
		// selector.
		if (classAttributeMetadatas.size() == 1) {
			return null;
		}

		return classAttributeMetadatas.get(0);
	}

}
