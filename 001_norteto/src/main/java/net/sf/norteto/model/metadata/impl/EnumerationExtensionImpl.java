/*
 * Holds the items an enumerated attribute offers, as name and label pairs. The list starts empty
 * and is filled through getListItems(), which returns the list itself.
 */
package net.sf.norteto.model.metadata.impl;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.BusinessObjectMetadata;
import net.sf.norteto.model.metadata.EnumerationExtension;

@JsonTypeName("EnumerationExtension")
public class EnumerationExtensionImpl implements EnumerationExtension, IsSerializable {

	private List<BusinessObjectMetadata> listItems = new ArrayList<BusinessObjectMetadata>();

	@Override
	public List<BusinessObjectMetadata> getListItems() {
		return listItems;
	}
}
