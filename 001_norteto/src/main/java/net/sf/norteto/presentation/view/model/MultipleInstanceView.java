package net.sf.norteto.presentation.view.model;

import net.sf.norteto.model.metadata.AttributeMetadata;

/**
 * Holds the instance views of a repeating class, headed by the attribute's label.
 */
public class MultipleInstanceView extends CompositeView {

	public MultipleInstanceView(AttributeMetadata attributeMetadata, boolean repeating) {
		super(repeating ? "multipleInstanceView" : "compositeView");
		addCaption(attributeMetadata);
	}
}
