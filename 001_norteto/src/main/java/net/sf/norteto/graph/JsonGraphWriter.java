/*
 * Builds a JSON object from a series of write calls and gives its text through toString(). A stack
 * of open containers, starting with the root object, says where each write goes. Each
 * writeArray(name) and writeObject(name) must therefore be closed by its no-argument form,
 * innermost first.
 */
package net.sf.norteto.graph;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONNull;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a graph as JSON; toString() gives the result. Inside an array each element is created at
 * its first write, and writeArray(null) ends it.
 */
public class JsonGraphWriter implements GraphWriter {

	private final JSONObject root = new JSONObject();
	private final List<JSONValue> path = new ArrayList<JSONValue>();
	private boolean errors;

	public JsonGraphWriter() {
		path.add(root);
	}

	/**
	 * With an array on top, every call adds a new element object to that array and pushes it. The
	 * writes that follow fill that element until writeArray(null) pops it.
	 */
	private JSONObject current() {
		int last = path.size() - 1;
		JSONArray array = path.get(last).isArray();
		if (array == null) {
			return path.get(last).isObject();
		}
		JSONObject element = new JSONObject();
		array.set(array.size(), element);
		path.add(element);
		return element;
	}

	@Override
	public void writeString(String name, String value) {
		current().put(name, value == null ? JSONNull.getInstance() : new JSONString(value));
	}

	@Override
	public void writeArray(String name) {
		if (name != null) {
			JSONArray array = new JSONArray();
			current().put(name, array);
			path.add(array);
		} else if (path.get(path.size() - 1).isObject() != null) {
			path.remove(path.size() - 1);
		}
	}

	/**
	 * Example: writeArray("items"), writeString("a","1"), writeArray(null), writeString("a","2"),
	 * writeArray() gives {"items":[{"a":"1"},{"a":"2"}]}. Here the first call ends any open
	 * element and the pop removes the array.
	 */
	@Override
	public void writeArray() {
		writeArray(null);
		path.remove(path.size() - 1);
	}

	@Override
	public void writeObject(String name) {
		JSONObject object = new JSONObject();
		current().put(name, object);
		path.add(object);
	}

	@Override
	public void writeObject() {
		path.remove(path.size() - 1);
	}

	@Override
	public void reportError(String message) {
		errors = true;
	}

	@Override
	public boolean hasErrors() {
		return errors;
	}

	@Override
	public String toString() {
		return root.toString();
	}
}
