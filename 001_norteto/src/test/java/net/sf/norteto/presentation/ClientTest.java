/*
 * Drives the client in a browser test. gwtSetUp gives each test a fresh root panel and a
 * ClientContextImpl whose default place is the menu. The screen tests go to places and inspect the
 * DOM. Screens render only after model and content requests answer, so these tests poll with
 * waitFor until the expected text and element count appear, then run nested checks that end with
 * finishTest. The remaining tests exercise the place tokenizer, ModelAdapter caching and error
 * reporting, the view overlay and ClassControl binding directly.
 */
package net.sf.norteto.presentation;

import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JsonUtils;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.place.shared.Place;
import com.google.gwt.user.client.History;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.web.bindery.event.shared.SimpleEventBus;

import net.sf.norteto.graph.JsonGraphReader;
import net.sf.norteto.graph.JsonGraphWriter;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.SubmitAction;
import net.sf.norteto.model.metadata.ViewType;
import net.sf.norteto.model.overlay.ViewExtensionOverlay;
import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.activity.model.ClientContextImpl;
import net.sf.norteto.presentation.activity.model.ModelApplicationContext;
import net.sf.norteto.presentation.activity.model.ModelPlace;
import net.sf.norteto.presentation.control.model.ClassControl;
import net.sf.norteto.presentation.event.AbstractAdapter;
import net.sf.norteto.presentation.event.ModelAdapter;
import net.sf.norteto.presentation.view.model.CompositeView;

/**
 * The client as the application joins it, against the models and content in public/resources.
 */
public class ClientTest extends GWTTestCase {

	/**
	 * A new root is made for each test and removed in gwtTearDown, so element lookups see only
	 * what the current test rendered.
	 */
	private FlowPanel root;
	private ClientContext clientContext;

	@Override
	public String getModuleName() {
		return "net.sf.norteto.Norteto";
	}

	@Override
	protected void gwtSetUp() {
		// Clears the history token without firing an event, so a test does not start from the
		// previous test's place.
		History.newItem("", false);
		root = new FlowPanel();
		RootPanel.get().add(root);
		// The menu as default place lets the first test see the menu without navigating;
		// initialise adds nothing.
		clientContext = new ClientContextImpl(new ModelApplicationContext() {

			@Override
			public Place defaultPlace() {
				return new ModelPlace("menu", "EAID_MENU");
			}

			@Override
			public void initialise(ClientContext clientContext) {
			}
		}, root);
	}

	@Override
	protected void gwtTearDown() {
		RootPanel.get().remove(root);
	}

	public void testStartShowsTheMenuWhoseItemLeadsToItsPlace() {
		// The menu has two anchors. The first leads to search, whose form has the single input
		// waited for next.
		waitFor("Test menu", "a", 2, new Runnable() {

			@Override
			public void run() {
				assertEquals(2, elements("a").getLength());
				assertEquals("Redirect", elements("a").getItem(1).getInnerText());
				// The click runs the anchor's handler synchronously, so the history token has
				// already changed when the next line checks it.
				click(elements("a").getItem(0));
				assertEquals("ModelPlace:search/EAID_SEARCH", History.getToken());
				// With no check given, waitFor ends the test once the search form shows.
				waitFor("Find", "input", 1, null);
			}
		});
	}

	public void testRedirectGoesToItsAction() {
		clientContext.gotoPlace(new ModelPlace("redirect", "EAID_REDIRECT"));
		// Four inputs mark the customer form as rendered. The token shows that the redirect
		// replaced the place instead of showing a screen of its own.
		waitFor("Customer form", "input", 4, new Runnable() {

			@Override
			public void run() {
				assertEquals("ModelPlace:form/EAID_FORM", History.getToken());
				finishTest();
			}
		});
	}

	public void testSearchLeadsToTheListWhoseRowLeadsToTheFilledForm() {
		clientContext.gotoPlace(new ModelPlace("search", "EAID_SEARCH"));
		waitFor("Find", "input", 1, new Runnable() {

			@Override
			public void run() {
				// The colon and slash in the criterion test that content survives the token. The
				// search JSON {"search":{"name":"A:n/n"}} shows up percent-encoded, with ":" as
				// %3A and "/" as %2F.
				change(elements("input").getItem(0), "A:n/n");
				click(elements("button").getItem(0));
				assertEquals("ModelPlace:list/EAID_LIST/%7B%22search%22%3A%7B%22name%22%3A%22A%3An%2Fn%22%7D%7D",
						History.getToken());
				waitFor("Customer list", "td", 2, new Runnable() {

					@Override
					public void run() {
						assertEquals("Name", elements("th").getItem(0).getInnerText());
						assertEquals("Bob", elements("td").getItem(1).getInnerText());
						assertEquals(2, elements("option").getLength());
						// Clicking the cell with "Bob" leads to the form with the row id 8 as the
						// place's content.
						click(elements("td").getItem(1));
						assertEquals("ModelPlace:form/EAID_FORM/8", History.getToken());
						waitFor("Customer form", "input", 4, new Runnable() {

							@Override
							public void run() {
								// The form now holds the content fetched for id 8, so its inputs
								// are filled rather than empty.
								assertEquals("Ann", value(0));
								assertEquals("Utrecht", value(2));
								assertEquals("2", value(4));
								finishTest();
							}
						});
					}
				});
			}
		});
	}

	public void testTokenRoundTripKeepsContentAndHoldsNoColon() {
		ModelPlace.Tokenizer tokenizer = new ModelPlace.Tokenizer();
		// The content holds a slash, a space, a percent sign and quotes, and each of these must
		// come back unchanged after the round trip.
		String token = tokenizer.getToken(new ModelPlace("list", "EAID_LIST", "{\"a\":\"b/c d%\"}"));
		// History tokens here take the form "ModelPlace:" plus this token, as the other tests
		// show, so the token itself must hold no colon.
		assertEquals(-1, token.indexOf(':'));
		ModelPlace place = tokenizer.getPlace(token);
		assertEquals("list", place.getUseCase());
		assertEquals("EAID_LIST", place.getModel());
		assertEquals("{\"a\":\"b/c d%\"}", place.getContent());
		// A two-part token gives a place whose content is null, which FormView binds as an empty
		// form.
		assertNull(tokenizer.getPlace("menu/EAID_MENU").getContent());
	}

	public void testModelAdapterCachesModelsAndReportsErrorAnswers() {
		final SimpleEventBus eventBus = new SimpleEventBus();
		final ModelAdapter adapter = new ModelAdapter(eventBus, GWT.getModuleBaseURL() + "resources/");
		// Marks the test as asynchronous: it fails unless finishTest runs within 10 seconds.
		delayTestFinish(10000);
		adapter.loadModel("EAID_MENU", new Loaded() {

			@Override
			public void modelReady(String principle, final AttributeMetadata first) {
				adapter.loadModel("EAID_MENU", new Loaded() {

					@Override
					public void modelReady(String principle, AttributeMetadata second) {
						// The second load of the same model must hand back the same object, which
						// shows the adapter cached it.
						assertSame(first, second);
						final String[] failed = new String[1];
						// The handler is added only now, so only the status from the unknown model
						// reaches it. Its check of failed[0] requires modelFail to run before the
						// event is fired.
						eventBus.addHandler(AbstractAdapter.StatusEvent.TYPE, new AbstractAdapter.StatusEventHandler() {

							@Override
							public void onStatus(AbstractAdapter.StatusEvent statusEvent) {
								// A message starting "404" matches the "code text" form that
								// handleUnknown builds.
								assertTrue(statusEvent.getMessage(), statusEvent.getMessage().startsWith("404"));
								assertEquals(statusEvent.getMessage(), failed[0]);
								finishTest();
							}
						});
						adapter.loadModel("EAID_UNKNOWN", new Loaded() {

							@Override
							public void modelReady(String principle, AttributeMetadata model) {
								fail(principle);
							}

							@Override
							public void modelFail(String principle, String message) {
								failed[0] = message;
							}
						});
					}
				});
			}
		});
	}

	public void testViewExtensionOverlayKeepsTheValuesItIsSet() {
		// This overlays an empty JSON object, so whatever the getters return must come from the
		// setters just called.
		ViewExtensionOverlay view = JsonUtils.safeEval("{}").cast();
		view.setType(ViewType.LIST);
		view.setSubmitAction(SubmitAction.BACK);
		assertEquals(ViewType.LIST, view.getType());
		assertEquals(SubmitAction.BACK, view.getSubmitAction());
	}

	public void testClassControlUnbindsWhatItBound() {
		// With a nested object and a two-element array, binding and then unbinding must reproduce
		// the same JSON text.
		final String content = "{\"customer\":{\"id\":\"7\", \"name\":\"Ann\", \"number\":\"12\", \"address\":{\"city\":\"X\"}, "
				+ "\"contacts\":[{\"phone\":\"1\"},{\"phone\":\"2\"}]}}";
		delayTestFinish(10000);
		clientContext.loadModel("EAID_FORM", new Loaded() {

			@Override
			public void modelReady(String principle, AttributeMetadata model) {
				// The control is built into a CompositeView that is never attached, because bind
				// and unbind need nothing on screen.
				ClassControl control = new ClassControl(model, new CompositeView("form"), clientContext);
				control.bind(new JsonGraphReader(content));
				JsonGraphWriter writer = new JsonGraphWriter();
				control.unbind(writer);
				assertFalse(writer.hasErrors());
				assertEquals(content, writer.toString());
				finishTest();
			}
		});
	}

	public void testFormReportsAnEmptyRequiredFieldAndStaysPut() {
		clientContext.gotoPlace(new ModelPlace("form", "EAID_FORM"));
		waitFor("Customer form", "input", 4, new Runnable() {

			@Override
			public void run() {
				// Submitting the empty form must not move. The token stays the same, and the error
				// text lands as the title of the element around the first input.
				click(elements("button").getItem(0));
				assertEquals("ModelPlace:form/EAID_FORM", History.getToken());
				assertEquals("Name is required", elements("input").getItem(0).getParentElement().getTitle());
				finishTest();
			}
		});
	}

	public void testReadOnlyFormHasNoSubmitAndDisabledFormDisablesItsControls() {
		// EAID_DETAILS is read-only and disabled, so it has no Submit button and its input is
		// disabled after binding.
		clientContext.gotoPlace(new ModelPlace("form", "EAID_DETAILS"));
		waitFor("Details", "input", 1, new Runnable() {

			@Override
			public void run() {
				assertEquals(0, elements("button").getLength());
				assertTrue(elements("input").getItem(0).<InputElement> cast().isDisabled());
				finishTest();
			}
		});
	}

	public void testNumberFieldTakesDigitsOnly() {
		clientContext.gotoPlace(new ModelPlace("form", "EAID_FORM"));
		waitFor("Customer form", "input", 4, new Runnable() {

			@Override
			public void run() {
				// The first input has no filter and takes 'a'. The second is a number field that
				// refuses 'a' but takes '5'.
				assertFalse(keyRefused(elements("input").getItem(0), 'a'));
				assertTrue(keyRefused(elements("input").getItem(1), 'a'));
				assertFalse(keyRefused(elements("input").getItem(1), '5'));
				finishTest();
			}
		});
	}

	/**
	 * A failed model load fails the test with the server's message; subclasses only supply
	 * modelReady.
	 */
	private abstract static class Loaded implements ClientContext.ModelAsynchCall {

		@Override
		public void modelFail(String principle, String message) {
			fail(message);
		}
	}

	/**
	 * Waits until the root shows the text and holds count elements of the tag, then runs the check,
	 * or ends the test when there is none.
	 */
	private void waitFor(final String text, final String tag, final int count, final Runnable check) {
		// Marks the test as asynchronous before the first poll is scheduled.
		delayTestFinish(10000);
		new Timer() {

			@Override
			public void run() {
				// Polls every 50 ms until both conditions hold. If they never do, the
				// delayTestFinish limit fails the test.
				if (!root.getElement().getInnerText().contains(text) || elements(tag).getLength() < count) {
					schedule(50);
				} else if (check == null) {
					finishTest();
				} else {
					// The check runs inside the timer, so it may call waitFor again to chain the
					// next stage.
					check.run();
				}
			}
		}.schedule(50);
	}

	private NodeList<Element> elements(String tag) {
		return root.getElement().getElementsByTagName(tag);
	}

	private String value(int index) {
		return elements("input").getItem(index).<InputElement> cast().getValue();
	}

	private void click(Element element) {
		// A synthetic click sent through the DOM reaches GWT's handlers just as a user's click
		// would.
		element.dispatchEvent(Document.get().createClickEvent(0, 0, 0, 0, 0, false, false, false, false));
	}

	private void change(Element input, String value) {
		input.<InputElement> cast().setValue(value);
		// Setting the value alone fires nothing. The change event makes the TextBox fire its
		// ValueChangeEvent to the listener.
		input.dispatchEvent(Document.get().createChangeEvent());
	}

	private boolean keyRefused(Element input, char key) {
		NativeEvent event = Document.get().createKeyPressEvent(false, false, false, false, key);
		input.dispatchEvent(event);
		// A filtered key is cancelled through preventDefault, so defaultPrevented tells whether
		// the key was refused.
		return prevented(event);
	}

	private static native boolean prevented(NativeEvent event) /*-{
		return event.defaultPrevented;
	}-*/;
}
