package net.sf.norteto.resource;

/**
 * A resource could not be served; the message goes back to the caller.
 */
public class ResourceException extends Exception {

	public ResourceException(String message) {
		super(message);
	}
}
