package net.sf.norteto.presentation.view.model;

import com.google.gwt.user.client.ui.AcceptsOneWidget;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.ViewExtension;
import net.sf.norteto.presentation.activity.model.ModelPlace;

/**
 * A screen for a model: the activity starts it with its place, the model and the model's view.
 */
public interface ModelView {

	void start(AcceptsOneWidget panel, ModelPlace place, AttributeMetadata model, ViewExtension view);
}
