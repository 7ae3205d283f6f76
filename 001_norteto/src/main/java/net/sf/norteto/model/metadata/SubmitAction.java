/*
 * Each constant carries a lower-case value. Jackson writes that value through @JsonValue, and
 * fromValue maps it back. Any other string, null included, makes fromValue throw
 * IllegalArgumentException.
 */
package net.sf.norteto.model.metadata;

import com.fasterxml.jackson.annotation.JsonValue;
import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * What a form does after a successful submit.
 */
public enum SubmitAction implements IsSerializable {

	BACK("back");

	private final String value;

	SubmitAction(String value) {
		this.value = value;
	}

	@JsonValue
	public String value() {
		return value;
	}

	public static SubmitAction fromValue(String value) {
		for (SubmitAction submitAction : values()) {
			if (submitAction.value.equals(value)) {
				return submitAction;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
