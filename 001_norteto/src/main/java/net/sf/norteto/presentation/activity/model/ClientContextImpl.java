/*
 * Wires one client around a single event bus shared by the place controller, the activity manager,
 * the history handler and the model and content adapters. The constructor runs its setup in an
 * order the code relies on. First it creates the adapters and the status handler, then it adds the
 * status line and display to the root. It then creates the activity manager and registers history,
 * and calls the application's initialise. Last, handleCurrentHistory starts the first activity.
 * The remaining methods delegate to these collaborators, and status messages go to the single
 * status line.
 */
package net.sf.norteto.presentation.activity.model;

import com.google.gwt.activity.shared.ActivityManager;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.SimpleEventBus;

import net.sf.norteto.model.shared.ModelSupport;
import net.sf.norteto.presentation.activity.ApplicationContext;
import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.event.AbstractAdapter;
import net.sf.norteto.presentation.event.ContentAdapter;
import net.sf.norteto.presentation.event.ModelAdapter;
import net.sf.norteto.presentation.view.ViewFactory;
import net.sf.norteto.presentation.view.model.ListViewFactory2;
import net.sf.norteto.presentation.widget.WidgetFactory;
import net.sf.norteto.presentation.widget.WidgetFactoryImpl;

/**
 * The client of an application: puts a status line and the display of its activities into the
 * root, starts the history at the application's default place and shows the current one.
 */
public class ClientContextImpl implements ClientContext {

	/**
	 * Every StatusEvent fired on this bus reaches the handler added in the constructor.
	 */
	private final EventBus eventBus = new SimpleEventBus();
	private final PlaceController placeController = new PlaceController(eventBus);
	private final Label statusLine = new Label();
	/**
	 * Set in the constructor, not here, because both need the application's resourcePath().
	 */
	private final ModelAdapter modelAdapter;
	private final ContentAdapter contentAdapter;
	/**
	 * Field initialisers run in declaration order, so modelSupport exists before widgetFactory and
	 * viewFactory receive it. viewFactory also gets this object while modelAdapter and
	 * contentAdapter are still null. It must not load or retrieve anything during its own
	 * construction.
	 */
	private final ModelSupport modelSupport = new ClientModelSupport();
	private final WidgetFactory widgetFactory = new WidgetFactoryImpl(modelSupport);
	private final ViewFactory viewFactory = new ListViewFactory2(widgetFactory, modelSupport, this);
	private final ModelViewFactory modelViewFactory = new ModelViewFactoryImpl();

	public ClientContextImpl(ApplicationContext applicationContext, HasWidgets root) {
		modelAdapter = new ModelAdapter(eventBus, applicationContext.resourcePath());
		contentAdapter = new ContentAdapter(eventBus, applicationContext.resourcePath());
		// Every adapter status event is shown as an error, replacing whatever message the status
		// line held.
		eventBus.addHandler(AbstractAdapter.StatusEvent.TYPE, new AbstractAdapter.StatusEventHandler() {

			@Override
			public void onStatus(AbstractAdapter.StatusEvent statusEvent) {
				raiseStatusMessage(statusEvent.getMessage(), true);
			}
		});

		statusLine.setStyleName("status");
		root.add(statusLine);
		SimplePanel display = new SimplePanel();
		root.add(display);
		// The activity mapper receives this context. The display is in place before history
		// handling, so the first place change already has a panel to show in.
		new ActivityManager(applicationContext.activityMapper(this), eventBus).setDisplay(display);

		PlaceHistoryHandler historyHandler = new PlaceHistoryHandler(applicationContext.placeHistoryMapper());
		// The default place is used when the current history token gives no place, for example an
		// empty token at first start.
		historyHandler.register(placeController, eventBus, applicationContext.defaultPlace());
		// The application is initialised before the current history is handled, so its setup is
		// done before the first activity starts.
		applicationContext.initialise(this);
		historyHandler.handleCurrentHistory();
	}

	@Override
	public void gotoPlace(Place place) {
		placeController.goTo(place);
	}

	@Override
	public ViewFactory getViewFactory() {
		return viewFactory;
	}

	@Override
	public ModelSupport getModelSupport() {
		return modelSupport;
	}

	@Override
	public WidgetFactory getWidgetFactory() {
		return widgetFactory;
	}

	@Override
	public ModelViewFactory getModelViewFactory() {
		return modelViewFactory;
	}

	@Override
	public void raiseStatusMessage(String statusMessage) {
		raiseStatusMessage(statusMessage, false);
	}

	@Override
	public void raiseStatusMessage(String statusMessage, boolean error) {
		statusLine.setText(statusMessage);
		// Adds or removes the "status-error" style together with the text. A later non-error
		// message therefore also drops the error look.
		statusLine.setStyleDependentName("error", error);
	}

	@Override
	public void clearStatusMessage() {
		// Goes through the non-error path, so it both empties the text and removes the error
		// style.
		raiseStatusMessage("");
	}

	@Override
	public void raiseEvent(GwtEvent<?> event) {
		eventBus.fireEvent(event);
	}

	@Override
	public void loadModel(String modelPrinciple, ModelAsynchCall callback) {
		modelAdapter.loadModel(modelPrinciple, callback);
	}

	@Override
	public void retrieveContent(String contentPrinciple, String version, RetrieveContentAsynchCall callback) {
		contentAdapter.retrieveContent(contentPrinciple, version, callback);
	}

	@Override
	public void storeContent(String contentPrinciple, String version, StoreContentAsynchCall callback) {
		contentAdapter.storeContent(contentPrinciple, version, callback);
	}
}
