/*
 * A model class with its name, label and an attribute list. The list starts empty, has no setter,
 * and is filled through getAttributes(), which returns the list itself.
 */
package net.sf.norteto.model.metadata.impl;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.ClassMetadata;

@JsonTypeName("ClassMetadata")
public class ClassMetadataImpl extends BusinessObjectMetadataImpl implements ClassMetadata {

	private List<AttributeMetadata> attributes = new ArrayList<AttributeMetadata>();

	public ClassMetadataImpl() {
	}

	public ClassMetadataImpl(String name, String label) {
		super(name, label);
	}

	@Override
	public List<AttributeMetadata> getAttributes() {
		return attributes;
	}
}
