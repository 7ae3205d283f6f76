/*
 * Marker type with no methods; it does not extend Extension.
 */
package net.sf.norteto.model.metadata;

public interface OrderedAssociation {
}
