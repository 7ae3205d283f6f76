package net.sf.norteto.core;

/**
 * A failure that no caller is expected to recover from.
 */
public class UnexpectedException extends RuntimeException {

	public UnexpectedException(String message) {
		super(message);
	}

	public UnexpectedException(String message, Throwable cause) {
		super(message, cause);
	}
}
