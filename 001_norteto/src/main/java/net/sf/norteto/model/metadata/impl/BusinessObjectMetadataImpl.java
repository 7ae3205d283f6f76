package net.sf.norteto.model.metadata.impl;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.gwt.user.client.rpc.IsSerializable;

import net.sf.norteto.model.metadata.BusinessObjectMetadata;

/**
 * Name and label as the server builds them; also the items of an enumeration.
 */
@JsonTypeName("BusinessObjectMetadata")
public class BusinessObjectMetadataImpl implements BusinessObjectMetadata, IsSerializable {

	private String name;
	private String label;

	public BusinessObjectMetadataImpl() {
	}

	public BusinessObjectMetadataImpl(String name, String label) {
		this.name = name;
		this.label = label;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLabel() {
		return label;
	}
}
