/*
 * Asynchronous model lookup by name, delivering the result as AttributeMetadata to an
 * AsyncCallback.
 */
package net.sf.norteto.model.service;

import com.google.gwt.user.client.rpc.AsyncCallback;

import net.sf.norteto.model.metadata.AttributeMetadata;

public interface ModelServiceAsync {

	void findModel(String name, AsyncCallback<AttributeMetadata> callback);
}
