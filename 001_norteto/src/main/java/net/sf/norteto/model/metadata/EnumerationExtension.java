/*
 * Marks an attribute whose values are chosen from a list of items.
 */
package net.sf.norteto.model.metadata;

import java.util.List;

public interface EnumerationExtension extends Extension {

	List<BusinessObjectMetadata> getListItems();
}
