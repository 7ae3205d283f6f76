/*
 * Sends content requests over HTTP and turns each answer into a call on the caller's callback.
 * retrieveContent and storeContent each build a URL under resourcePath and pass the method, URL,
 * body and an Answer to send. The Answer sorts the response by status code into success or fail. A
 * 401 also puts a message in the status line through the base class.
 */
package net.sf.norteto.presentation.event;

import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.web.bindery.event.shared.EventBus;

import net.sf.norteto.presentation.activity.ClientContext;

/**
 * Retrieves content with GET resourcePath + "content/" + principle + "?object=" + version, and
 * stores it with a POST of the content to resourcePath + "content/" + principle.
 */
public class ContentAdapter extends AbstractAdapter {

	/**
	 * This is joined to "content/" with no separator, so it has to end with a slash, as in a base
	 * URL plus "resources/".
	 */
	private final String resourcePath;

	public ContentAdapter(EventBus eventBus, String resourcePath) {
		super(eventBus);
		this.resourcePath = resourcePath;
	}

	public void retrieveContent(final String principle, String version,
			final ClientContext.RetrieveContentAsynchCall callback) {
		// Example: principle "EAID_FORM" and version "8" give resourcePath +
		// "content/EAID_FORM?object=8".
		String url = resourcePath + "content/" + URL.encodePathSegment(principle) + "?object="
				+ URL.encodeQueryString(version);
		// A GET carries no body, hence the null data.
		send(RequestBuilder.GET, url, null, new Answer() {

			@Override
			void success(String text) {
				callback.contentReady(principle, text);
			}

			@Override
			void fail(String message) {
				callback.contentFail(principle, message);
			}
		});
	}

	public void storeContent(final String principle, String version,
			final ClientContext.StoreContentAsynchCall callback) {
		// The content travels as the POST body, and the text the server answers is passed on to
		// storeSuccess.
		send(RequestBuilder.POST, resourcePath + "content/" + URL.encodePathSegment(principle), version,
				new Answer() {

					@Override
					void success(String text) {
						callback.storeSuccess(principle, text);
					}

					@Override
					void fail(String message) {
						callback.storeFail(principle, message);
					}
				});
	}

	/**
	 * For each response this calls success or fail. The one exception is a successful answer that
	 * is an HTML page: the page reloads and neither is called.
	 */
	private abstract class Answer implements RequestCallback {

		abstract void success(String text);

		abstract void fail(String message);

		@Override
		public void onResponseReceived(Request request, Response response) {
			// Both 200 and 201 count as success, so a store that answers Created is reported like
			// one that answers OK.
			if (Response.SC_OK == response.getStatusCode() || Response.SC_CREATED == response.getStatusCode()) {
				if (!redirectHack(response.getText())) {
					success(response.getText());
				}
			} else if (Response.SC_UNAUTHORIZED == response.getStatusCode()) {
				// On 401 the caller hears of the failure first, and then the status line gets "Not
				// authorised: " plus the text.
				fail(response.getText());
				handleUnauthorised(response);
			} else {
				// Any other status, such as 404 or 500, reaches only the caller's fail, and
				// nothing is fired on the event bus.
				fail(response.getText());
			}
		}

		@Override
		public void onError(Request request, Throwable exception) {
			// A network failure has no response, so the exception's message becomes the fail
			// message.
			fail(exception.getMessage());
		}
	}

	/**
	 * sendRequest can throw RequestException before anything is sent. Catching it routes the error
	 * to the same fail path, so the caller learns of it through the callback and not as an
	 * exception.
	 */
	private void send(RequestBuilder.Method method, String url, String data, Answer answer) {
		try {
			new RequestBuilder(method, url).sendRequest(data, answer);
		} catch (RequestException e) {
			answer.fail(e.getMessage());
		}
	}
}
