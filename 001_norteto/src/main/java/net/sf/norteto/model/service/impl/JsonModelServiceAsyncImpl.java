/*
 * Sends a GET request with no body for a named model. The caller's RequestCallback receives the
 * response or the HTTP failure asynchronously.
 */
package net.sf.norteto.model.service.impl;

import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.URL;

import net.sf.norteto.core.UnexpectedException;
import net.sf.norteto.model.service.JsonModelServiceAsync;

/**
 * Asks for a model at resourcePath + "models/" + name.
 */
public class JsonModelServiceAsyncImpl implements JsonModelServiceAsync {

	private final String resourcePath;

	public JsonModelServiceAsyncImpl(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	@Override
	public void findModel(String name, RequestCallback callback) {
		// The name is encoded as a single path segment. resourcePath must end with '/' for the URL
		// to join, as ModelApplicationContext's "resources/" does.
		RequestBuilder builder = new RequestBuilder(RequestBuilder.GET, resourcePath + "models/"
				+ URL.encodePathSegment(name));
		try {
			builder.sendRequest(null, callback);
		} catch (RequestException e) {
			throw new UnexpectedException(e.getMessage(), e);
		}
	}
}
