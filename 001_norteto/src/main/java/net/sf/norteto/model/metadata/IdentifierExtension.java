/*
 * Attribute extension that carries an identifier string for the attribute.
 */
package net.sf.norteto.model.metadata;

public interface IdentifierExtension extends Extension {

	String getIdentifier();
}
