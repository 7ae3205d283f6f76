package net.sf.norteto.model.metadata;

import com.fasterxml.jackson.annotation.JsonValue;
import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * The kinds of screen, one per view builder. The value is the lower-case name the model and its
 * JSON use.
 */
public enum ViewType implements IsSerializable {

	FORM("form"), LIST("list"), MENU("menu"), REDIRECT("redirect"), SEARCH("search");

	private final String value;

	ViewType(String value) {
		this.value = value;
	}

	@JsonValue
	public String value() {
		return value;
	}

	public static ViewType fromValue(String value) {
		for (ViewType viewType : values()) {
			if (viewType.value.equals(value)) {
				return viewType;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
