package net.sf.norteto.model.metadata;

/**
 * Name and label of a model element.
 */
public interface BusinessObjectMetadata {

	String getName();

	String getLabel();
}
