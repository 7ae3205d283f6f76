package net.sf.norteto.model.service;

import net.sf.norteto.core.BusinessException;

/**
 * An operation on the JSON content of a model: a query or a store.
 */
public interface JsonContentOperation {

	String performContentOperation(String modelIdentifier, String content) throws BusinessException;
}
