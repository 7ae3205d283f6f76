/*
 * Attribute extension that holds a list of attribute metadata as instances.
 */
package net.sf.norteto.model.metadata;

import java.util.List;

public interface InstanceExtension extends Extension {

	List<AttributeMetadata> getInstances();
}
