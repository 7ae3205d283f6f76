/*
 * Keeps an attribute's flags, control names, default value and extensions in mutable fields.
 * Setters cover the flags, control names and default value, but not the extension list. Name and
 * label come from BusinessObjectMetadataImpl, whose IsSerializable marker lets GWT-RPC carry this
 * class. Jackson uses "AttributeMetadata" as its type name.
 */
package net.sf.norteto.model.metadata.impl;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.Extension;

/**
 * The attribute metadata the server builds from the model and sends over GWT-RPC and as JSON.
 */
@JsonTypeName("AttributeMetadata")
public class AttributeMetadataImpl extends BusinessObjectMetadataImpl implements AttributeMetadata {

	private boolean readOnly;
	private boolean hidden;
	private boolean optional;
	private String controlName;
	private String controlFactory;
	private String defaultValue;
	/**
	 * There is no setter: callers fill this list through getExtensions(), which returns the list
	 * itself, so it starts empty and is never null.
	 */
	private List<Extension> extensions = new ArrayList<Extension>();

	/**
	 * No-argument constructor, as GWT-RPC serialization needs. It leaves name, label and the
	 * strings null and every flag false.
	 */
	public AttributeMetadataImpl() {
	}

	public AttributeMetadataImpl(String name, String label) {
		super(name, label);
	}

	@Override
	public boolean isReadOnly() {
		return readOnly;
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	@Override
	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	@Override
	public String getControlName() {
		return controlName;
	}

	public void setControlName(String controlName) {
		this.controlName = controlName;
	}

	@Override
	public String getControlFactory() {
		return controlFactory;
	}

	public void setControlFactory(String controlFactory) {
		this.controlFactory = controlFactory;
	}

	@Override
	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * Written as "extension", the name the client overlay reads.
	 */
	@Override
	@JsonProperty("extension")
	public List<Extension> getExtensions() {
		return extensions;
	}
}
