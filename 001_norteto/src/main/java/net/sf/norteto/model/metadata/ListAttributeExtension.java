/*
 * Attribute extension carrying a required-selection value, kept as a string.
 */
package net.sf.norteto.model.metadata;

public interface ListAttributeExtension extends Extension {

	String getRequiredSelection();
}
