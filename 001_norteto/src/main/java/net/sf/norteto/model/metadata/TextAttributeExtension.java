/*
 * Attribute extension carrying two integers: a text length and a size.
 */
package net.sf.norteto.model.metadata;

public interface TextAttributeExtension extends Extension {

	int getLength();

	int getSize();
}
