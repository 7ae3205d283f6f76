package net.sf.norteto.resource;

/**
 * Turns a resource that is not a string into the text of the answer.
 */
public interface ResourceFormatter {

	String formatResource(Object content);
}
