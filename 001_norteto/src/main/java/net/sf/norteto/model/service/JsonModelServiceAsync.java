/*
 * Asynchronous model lookup by name, with the response handed to an HTTP RequestCallback.
 */
package net.sf.norteto.model.service;

import com.google.gwt.http.client.RequestCallback;

public interface JsonModelServiceAsync {

	void findModel(String name, RequestCallback callback);
}
