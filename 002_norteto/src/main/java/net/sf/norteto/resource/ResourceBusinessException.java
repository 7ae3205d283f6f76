package net.sf.norteto.resource;

/**
 * A business rule refused the resource; the message is already localised.
 */
public class ResourceBusinessException extends ResourceException {

	public ResourceBusinessException(String message) {
		super(message);
	}
}
