package net.sf.norteto.core;

/**
 * A checked failure of a business rule. The message is a message key, resolved with the params.
 */
public class BusinessException extends Exception {

	private Object[] params;

	public BusinessException(String messageKey, Object... params) {
		super(messageKey);
		this.params = params;
	}

	public Object[] getParams() {
		return params;
	}
}
