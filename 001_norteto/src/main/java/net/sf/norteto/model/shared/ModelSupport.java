package net.sf.norteto.model.shared;

import java.util.List;

import net.sf.norteto.model.metadata.Extension;

/**
 * Model helpers that the client and the server each implement in their own way.
 */
public interface ModelSupport {

	/**
	 * @return the first extension of the given type, or null when there is none.
	 */
	Extension findExtension(List<Extension> extensions, Class<? extends Extension> type);
}
