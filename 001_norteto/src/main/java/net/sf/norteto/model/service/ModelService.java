package net.sf.norteto.model.service;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import net.sf.norteto.model.metadata.impl.AttributeMetadataImpl;

/**
 * Finds a model by name over GWT-RPC, at the module's "model" path.
 */
@RemoteServiceRelativePath("model")
public interface ModelService extends RemoteService {

	AttributeMetadataImpl findModel(String name) throws IllegalArgumentException;
}
