/*
 * Fetches AttributeMetadata by name from a JSON model service, caches each successfully parsed
 * result by name, and reports outcomes as ModelEvents on the event bus. The constructor registers
 * a handler that turns each ModelEvent into a modelReady or modelFail call on the callback carried
 * by the event. Cache hits, server replies, transport errors and send exceptions therefore all
 * reach the caller through the bus.
 */
package net.sf.norteto.presentation.event;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsonUtils;
import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.Response;
import com.google.web.bindery.event.shared.EventBus;

import java.util.HashMap;
import java.util.Map;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.service.JsonModelServiceAsync;
import net.sf.norteto.model.service.impl.JsonModelServiceAsyncImpl;
import net.sf.norteto.presentation.activity.ClientContext;

public class ModelAdapter extends AbstractAdapter {

	private final JsonModelServiceAsync modelService;
	@SuppressWarnings("unused")
	private final String resourcePath;
	/**
	 * Cache keyed by model name, filled only after a 200 or 201 response is parsed; entries are
	 * never evicted.
	 */
	private Map<String, AttributeMetadata> models = new HashMap<String, AttributeMetadata>();

	public ModelAdapter(EventBus eventBus, String resourcePath) {
		super(eventBus);
		this.resourcePath = resourcePath;
		this.modelService = new JsonModelServiceAsyncImpl(resourcePath);

		// react to onModel event
		eventBus.addHandler(ModelEvent.TYPE, new ModelEventHandler() {

			@Override
			public void onModel(ModelEvent modelEvent) {

				// Events built with the message constructor leave model null, which is how
				// failures are told apart from results.
				if (modelEvent.model == null) {
					modelEvent.callback.modelFail(modelEvent.name, modelEvent.message);
				} else {
					modelEvent.callback.modelReady(modelEvent.name, modelEvent.model);
				}
			}
		});

	}

	/**
	 * Carries the requested name, the callback, and either a parsed model or a failure message.
	 */
	public static class ModelEvent extends GwtEvent<ModelEventHandler> {

		private String name;
		private AttributeMetadata model;
		private ClientContext.ModelAsynchCall callback;
		private String message;

		public static Type<ModelEventHandler> TYPE = new Type<ModelAdapter.ModelEventHandler>();

		public ModelEvent(String name, AttributeMetadata model, ClientContext.ModelAsynchCall callback) {
			super();
			this.name = name;
			this.model = model;
			this.callback = callback;
		}

		public ModelEvent(String name, String message, ClientContext.ModelAsynchCall callback) {
			super();
			this.name = name;
			this.message = message;
			this.callback = callback;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public AttributeMetadata getModel() {
			return model;
		}

		public void setModel(AttributeMetadata model) {
			this.model = model;
		}

		@Override
		public Type<ModelEventHandler> getAssociatedType() {
			return TYPE;
		}

		@Override
		protected void dispatch(ModelEventHandler handler) {
			handler.onModel(this);
		}

	}

	public interface ModelEventHandler extends EventHandler {
		public void onModel(ModelEvent modelEvent);
	}

	public void loadModel(final String name, final ClientContext.ModelAsynchCall callback) {

		// A cached model is also delivered through the bus, with no request; for example, a second
		// loadModel for a name that already loaded fires at once.
		AttributeMetadata model = models.get(name);
		if (model != null) {

			eventBus.fireEvent(new ModelEvent(name, model, callback));
			return;
		}

		try {
			modelService.findModel(name, new RequestCallback() {

				@Override
				public void onResponseReceived(Request request, Response response) {

					// Only 200 and 201 count as success. The 401 and other branches fire a failing
					// ModelEvent before the adapter's own handling.
					if ((Response.SC_OK == response.getStatusCode()) || (Response.SC_CREATED == response.getStatusCode())) {

						String responseText = response.getText();

						// When redirectHack returns true, nothing is cached and no event fires, so
						// the callback is not called.
						if (!redirectHack(responseText)) {

							AttributeMetadata result = parseResponse(JsonUtils.safeEval(responseText));

							models.put(name, result);

							eventBus.fireEvent(new ModelEvent(name, result, callback));
						}
					} else if (Response.SC_UNAUTHORIZED == response.getStatusCode()) {
						// The failure message is the status code plus the body text; for example,
						// 404 with the body missing gives 404 missing.
						eventBus.fireEvent(new ModelEvent(name, response.getStatusCode() + " " + response.getText(), callback));
						handleUnauthorised(response);
					} else {
						eventBus.fireEvent(new ModelEvent(name, response.getStatusCode() + " " + response.getText(), callback));
						handleUnknown(response);
					}
				}

				@Override
				public void onError(Request request, Throwable exception) {

					// Transport errors become failure events that carry the exception message.
					eventBus.fireEvent(new ModelEvent(name, exception.getMessage(), callback));
				}

				// Reshapes the parsed object in place, moving the value under classMetadata to
				// classMetadata.attributes, so {classMetadata: [...]} becomes {classMetadata:
				// {attributes: [...]}}.
				private native AttributeMetadata parseResponse(JavaScriptObject jsObject) /*-{
					var obj = jsObject;
					var old = obj.classMetadata;
					obj.classMetadata = new Object();
					obj.classMetadata.attributes = old;
					return obj;
				}-*/;
			});
		} catch (RuntimeException re) {

			// Runtime exceptions thrown while starting the request still reach the callback as a
			// failure event.
			eventBus.fireEvent(new ModelEvent(name, re.getMessage(), callback));
		}
	}

}
