package net.sf.norteto.model.service;

import net.sf.norteto.model.metadata.AttributeMetadata;

/**
 * Finds a model by name for the JSON resources.
 */
public interface JsonModelService {

	AttributeMetadata findModel(String name) throws IllegalArgumentException;
}
