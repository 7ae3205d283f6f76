/*
 * Mutable holder of the view settings of an attribute, filled field by field through setters and
 * read through the ViewExtension getters. It has only the default constructor, so each field stays
 * null or false until its setter is called.
 */
package net.sf.norteto.model.metadata.impl;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.gwt.user.client.rpc.IsSerializable;

import net.sf.norteto.model.metadata.SubmitAction;
import net.sf.norteto.model.metadata.ViewExtension;
import net.sf.norteto.model.metadata.ViewType;

@JsonTypeName("ViewExtension")
public class ViewExtensionImpl implements ViewExtension, IsSerializable {

	private String name;
	private String content;
	/**
	 * Picks the builder in ModelViewFactoryImpl, which maps each ViewType to one builder.
	 */
	private ViewType type;
	/**
	 * SubmitAction has only BACK, so this is either BACK or null.
	 */
	private SubmitAction submitAction;
	private String action;
	private String description;
	private boolean readOnly;
	private boolean disabled;

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public ViewType getType() {
		return type;
	}

	public void setType(ViewType type) {
		this.type = type;
	}

	@Override
	public SubmitAction getSubmitAction() {
		return submitAction;
	}

	public void setSubmitAction(SubmitAction submitAction) {
		this.submitAction = submitAction;
	}

	@Override
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	@Override
	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
