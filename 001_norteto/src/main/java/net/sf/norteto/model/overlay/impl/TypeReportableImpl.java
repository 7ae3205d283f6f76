package net.sf.norteto.model.overlay.impl;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

import java.util.List;

/**
 * Base of the overlays: reports the "@type" the server wrote on the object and reads its arrays.
 */
public class TypeReportableImpl extends JavaScriptObject {

	protected TypeReportableImpl() {
	}

	/**
	 * The simple name of the metadata interface the object stands for, e.g. "ViewExtension".
	 */
	public final native String reportType() /*-{
		return this["@type"];
	}-*/;

	/**
	 * A missing array reads as an empty one.
	 */
	protected final native <T extends JavaScriptObject> JsArray<T> processArray(String name) /*-{
		return this[name] || [];
	}-*/;

	@SuppressWarnings("unchecked")
	protected final <T> List<T> populateListFromJsArray(List<T> list, JsArray<? extends JavaScriptObject> array) {
		for (int i = 0; i < array.length(); i++) {
			list.add((T) array.get(i));
		}
		return list;
	}
}
