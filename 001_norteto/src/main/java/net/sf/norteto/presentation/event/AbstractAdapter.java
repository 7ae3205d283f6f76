package net.sf.norteto.presentation.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.http.client.Response;
import com.google.gwt.user.client.Window;
import com.google.web.bindery.event.shared.EventBus;

/**
 * Base of the adapters that talk to the server. Failures are told on the event bus as a
 * StatusEvent, which the client context shows in its status line.
 */
public abstract class AbstractAdapter {

	protected final EventBus eventBus;

	public AbstractAdapter(EventBus eventBus) {
		this.eventBus = eventBus;
	}

	public static class StatusEvent extends GwtEvent<StatusEventHandler> {

		public static Type<StatusEventHandler> TYPE = new Type<StatusEventHandler>();

		private final String message;

		public StatusEvent(String message) {
			this.message = message;
		}

		public String getMessage() {
			return message;
		}

		@Override
		public Type<StatusEventHandler> getAssociatedType() {
			return TYPE;
		}

		@Override
		protected void dispatch(StatusEventHandler handler) {
			handler.onStatus(this);
		}
	}

	public interface StatusEventHandler extends EventHandler {
		public void onStatus(StatusEvent statusEvent);
	}

	/**
	 * A successful answer that is an HTML page instead of JSON means the server sent another page,
	 * such as a login page: the whole page is reloaded.
	 *
	 * @return true when the page is reloaded.
	 */
	protected boolean redirectHack(String responseText) {
		if (responseText.trim().startsWith("<")) {
			Window.Location.reload();
			return true;
		}
		return false;
	}

	protected void handleUnauthorised(Response response) {
		eventBus.fireEvent(new StatusEvent("Not authorised: " + response.getText()));
	}

	protected void handleUnknown(Response response) {
		eventBus.fireEvent(new StatusEvent(response.getStatusCode() + " " + response.getText()));
	}
}
