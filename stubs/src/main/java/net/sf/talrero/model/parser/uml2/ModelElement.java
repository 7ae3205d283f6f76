/*
 * Stand-in for the model element of the UML2 model parser library, which no registry serves: an
 * element of the model file that ElementStore reads, with only the members the project calls.
 */
package net.sf.talrero.model.parser.uml2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ModelElement {

	private final String type;
	private final Map<String, String> taggedValues = new HashMap<String, String>();
	private final List<ModelElement> ownedElements = new ArrayList<ModelElement>();

	ModelElement(Element element, Map<String, ModelElement> index) {
		type = element.getTagName();
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attribute = (Attr) attributes.item(i);
			taggedValues.put(attribute.getName(), attribute.getValue());
		}
		if (getId() != null) {
			index.put(getId(), this);
		}
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				ownedElements.add(new ModelElement((Element) child, index));
			}
		}
	}

	public String getId() {
		return taggedValues.get("id");
	}

	public String getName() {
		return taggedValues.get("name");
	}

	/**
	 * The kind of element: Property, Class, Enumeration, EnumerationLiteral or View.
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return the tagged value of that name, or null when the element has none.
	 */
	public String getTaggedValue(String name) {
		return taggedValues.get(name);
	}

	public List<ModelElement> getOwnedElements() {
		return ownedElements;
	}
}
