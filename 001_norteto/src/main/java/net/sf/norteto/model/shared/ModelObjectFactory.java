package net.sf.norteto.model.shared;

/**
 * Creates the model object of a class.
 */
public interface ModelObjectFactory {

	<T> T createModelObject(Class<T> fromClass);
}
