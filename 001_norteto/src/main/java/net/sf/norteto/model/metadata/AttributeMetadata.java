package net.sf.norteto.model.metadata;

import java.util.List;

/**
 * An attribute of the model: how it is shown and edited, and its extensions (class, enumeration,
 * view).
 */
public interface AttributeMetadata extends BusinessObjectMetadata {

	boolean isReadOnly();

	void setReadOnly(boolean readOnly);

	boolean isHidden();

	boolean isOptional();

	String getControlName();

	String getControlFactory();

	String getDefaultValue();

	List<Extension> getExtensions();
}
