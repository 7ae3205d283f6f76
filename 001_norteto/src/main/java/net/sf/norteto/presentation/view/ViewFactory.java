/*
 * Builds a View for one attribute from its metadata and string content.
 */
package net.sf.norteto.presentation.view;

import net.sf.norteto.model.metadata.AttributeMetadata;

public interface ViewFactory {

	public View createView(AttributeMetadata attributeMetadata, String content);
}
