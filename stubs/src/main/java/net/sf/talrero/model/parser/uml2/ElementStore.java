/*
 * Stand-in for the element store of the UML2 model parser library, which no registry serves. It
 * reads a plain XML model file: each XML element is a model element whose tag is its type, whose
 * "id" and "name" attributes are its id and name, whose other attributes are its tagged values and
 * whose child elements are its owned elements.
 */
package net.sf.talrero.model.parser.uml2;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class ElementStore {

	private final Map<String, ModelElement> elements = new HashMap<String, ModelElement>();

	public ElementStore(InputStream modelFile) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(modelFile)
				.getDocumentElement();
		new ModelElement(root, elements);
	}

	/**
	 * @return the element with the given id, or null when the model has none.
	 */
	public ModelElement get(String id) {
		return elements.get(id);
	}
}
