package net.sf.norteto.graph;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a graph from JSON. readObject(name) and readArray(name) step into a member of the current
 * object; inside an array, readArray(null) steps to its next element.
 */
public class JsonGraphReader implements GraphReader {

	private final List<JSONValue> path = new ArrayList<JSONValue>();
	private final List<Integer> indexes = new ArrayList<Integer>();

	public JsonGraphReader(String json) {
		path.add(JSONParser.parseStrict(json));
		indexes.add(0);
	}

	private JSONObject current() {
		JSONValue value = path.get(path.size() - 1);
		JSONArray array = value.isArray();
		if (array != null) {
			int index = indexes.get(indexes.size() - 1);
			value = index < array.size() ? array.get(index) : null;
		}
		return value == null ? null : value.isObject();
	}

	private JSONValue member(String name) {
		JSONObject object = current();
		return object == null ? null : object.get(name);
	}

	@Override
	public String readString(String name) {
		JSONValue value = member(name);
		JSONString string = value == null ? null : value.isString();
		return string == null ? null : string.stringValue();
	}

	/**
	 * A missing array is read as an empty one, so the closing readArray() always matches.
	 */
	@Override
	public boolean readArray(String name) {
		if (name == null) {
			int last = indexes.size() - 1;
			indexes.set(last, indexes.get(last) + 1);
			return current() != null;
		}
		JSONValue value = member(name);
		JSONArray array = value == null ? null : value.isArray();
		path.add(array == null ? new JSONArray() : array);
		indexes.add(0);
		return array != null;
	}

	@Override
	public boolean readArray() {
		close();
		return true;
	}

	/**
	 * Steps into the named object only when it exists.
	 */
	@Override
	public boolean readObject(String name) {
		JSONValue value = member(name);
		if (value == null || value.isObject() == null) {
			return false;
		}
		path.add(value);
		indexes.add(0);
		return true;
	}

	@Override
	public void readObject() {
		close();
	}

	private void close() {
		path.remove(path.size() - 1);
		indexes.remove(indexes.size() - 1);
	}
}
