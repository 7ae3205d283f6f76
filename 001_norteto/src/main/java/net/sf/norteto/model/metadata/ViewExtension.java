package net.sf.norteto.model.metadata;

/**
 * The screen an attribute is shown in. The action is a place token (useCase/model[/content]) for
 * where the view leads.
 */
public interface ViewExtension extends Extension {

	String getName();

	String getContent();

	ViewType getType();

	SubmitAction getSubmitAction();

	String getAction();

	String getDescription();

	boolean isReadOnly();

	boolean isDisabled();
}
