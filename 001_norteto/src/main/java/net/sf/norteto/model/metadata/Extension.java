package net.sf.norteto.model.metadata;

/**
 * Marker of the attribute extensions. It has no methods, so several overlay types may implement it.
 */
public interface Extension {
}
