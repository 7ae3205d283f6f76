/*
 * A model class, described by its name, label and attribute metadata.
 */
package net.sf.norteto.model.metadata;

import java.util.List;

public interface ClassMetadata extends BusinessObjectMetadata {

	List<AttributeMetadata> getAttributes();
}
