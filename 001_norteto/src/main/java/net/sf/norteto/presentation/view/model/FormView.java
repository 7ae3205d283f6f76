/*
 * Builds a form screen for one model place: a description, a CompositeView of controls filled by a
 * ClassControl, and a Submit button unless the view is read-only. The form goes into the panel at
 * once. The controls are bound afterwards, either to an empty object or to content fetched
 * asynchronously. Submit unbinds the controls into a JsonGraphWriter and passes the JSON to
 * submit, which a subclass may override.
 */
package net.sf.norteto.presentation.view.model;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.History;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;

import net.sf.norteto.graph.JsonGraphReader;
import net.sf.norteto.graph.JsonGraphWriter;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.SubmitAction;
import net.sf.norteto.model.metadata.ViewExtension;
import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.activity.model.ModelPlace;
import net.sf.norteto.presentation.control.model.ClassControl;

/**
 * A form of controls for the model's class. The place's content, when there is one, is retrieved and
 * bound; a submit unbinds the controls and, when no field reports an error, stores the JSON to the
 * model and shows the message the server answers.
 */
public class FormView implements ModelView {

	protected final ClientContext clientContext;

	public FormView(ClientContext clientContext) {
		this.clientContext = clientContext;
	}

	@Override
	public void start(AcceptsOneWidget panel, final ModelPlace place, AttributeMetadata model,
			final ViewExtension view) {
		FlowPanel form = new FlowPanel();
		form.setStyleName("form");
		Label description = new Label(view.getDescription());
		description.setStyleName("description");
		form.add(description);
		CompositeView controls = new CompositeView("controls");
		form.add(controls.getWidget());
		// The control builds its child views into controls. It is final so the click handler and
		// the retrieve callback share this one instance.
		final ClassControl control = new ClassControl(model, controls, clientContext);
		if (!view.isReadOnly()) {
			form.add(new Button("Submit", new ClickHandler() {

				@Override
				public void onClick(ClickEvent event) {
					JsonGraphWriter writer = new JsonGraphWriter();
					// Errors found while unbinding stop the submit, so the form stays where it is
					// with its fields marked. The test sees "Name is required" as the title around
					// the first input.
					control.unbind(writer);
					if (!writer.hasErrors()) {
						submit(place, view, writer.toString());
					}
				}
			}));
		}
		panel.setWidget(form);

		// With no content the form is new: "{}" binds every control to an empty object.
		if (place.getContent() == null) {
			bind(control, view, "{}");
		} else {
			// The form is already in the panel when this request goes out, so the controls show
			// unbound until the answer arrives. On failure they stay that way and only the status
			// line reports it.
			clientContext.retrieveContent(place.getModel(), place.getContent(),
					new ClientContext.RetrieveContentAsynchCall() {

						@Override
						public void contentReady(String principle, String content) {
							bind(control, view, content);
						}

						@Override
						public void contentFail(String principle, String message) {
							clientContext.raiseStatusMessage(message, true);
						}
					});
		}
	}

	private void bind(ClassControl control, ViewExtension view, String content) {
		control.bind(new JsonGraphReader(content));
		// Enabling comes after binding, so the disabled state applies to the controls as they
		// stand once bound.
		control.setEnabled(!view.isDisabled());
	}

	/**
	 * Stores the content and, for SubmitAction.BACK, goes back once it is stored.
	 */
	protected void submit(ModelPlace place, final ViewExtension view, String content) {
		clientContext.storeContent(place.getModel(), content, new ClientContext.StoreContentAsynchCall() {

			@Override
			public void storeSuccess(String principle, String version) {
				// Shows the text the server answered to the store as a normal, non-error message.
				clientContext.raiseStatusMessage(version);
				if (view.getSubmitAction() == SubmitAction.BACK) {
					// Only BACK moves on; any other submit action leaves the form showing after a
					// store.
					History.back();
				}
			}

			@Override
			public void storeFail(String principle, String message) {
				clientContext.raiseStatusMessage(message, true);
			}
		});
	}
}
