/*
 * Starts the sample's Spring context the way the web container would, then calls ResourceServlet
 * and the GWT-RPC model servlet with mock requests. It checks the answers for model lookups and
 * for content queries and stores. start and stop build and close a new context around each test.
 * That way a business process swapped in by setProcess lasts only for that test.
 */
package net.sf.norteto.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.Map;

import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpServlet;

import net.sf.norteto.core.BusinessException;
import net.sf.norteto.model.service.JsonModelService;
import net.sf.norteto.persistence.BusinessObjectProcess;
import net.sf.norteto.persistence.ProcessResult;
import net.sf.norteto.presentation.model.AbstractJsonContentOperation;
import net.sf.norteto.presentation.model.ModelServiceServlet;
import net.sf.norteto.resource.ResourceServlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.WebApplicationContext;

/**
 * The server jobs through the sample's Spring context and servlets, joined as web.xml joins them.
 */
public class SampleTest {

	/**
	 * Model element ids of the sample model; each one is used as the last path element of a models
	 * or content request.
	 */
	private static final String MENU = "EAID_D52BB60A_8351_4af2_ABE4_D9B5C0DF0A76";
	private static final String CUSTOMER = "EAID_6E0A1C42_52B7_4f0e_8D3A_1B9C7E2F4A10";
	private static final String LIST = "EAID_4C8E2A63_7D1B_4c5f_B0A9_6E3D8F1C2B30";

	private final MockServletContext servletContext = new MockServletContext();
	private final ContextLoaderListener listener = new ContextLoaderListener();
	private final ResourceServlet resources = new ResourceServlet();
	private WebApplicationContext context;
	/**
	 * Holds the query object that the swapped-in process received.
	 */
	private Object queried;

	@Before
	public void start() throws Exception {
		servletContext.addInitParameter("contextConfigLocation", "classpath:applicationContext.xml");
		// The listener has to publish the root context before the servlet's init, since
		// ResourceServlet.init requires that context and throws without it.
		listener.contextInitialized(new ServletContextEvent(servletContext));
		context = (WebApplicationContext) servletContext.getAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
		resources.init(new MockServletConfig(servletContext));
	}

	@After
	public void stop() {
		// Closing the context drops the beans that setProcess changed.
		listener.contextDestroyed(new ServletContextEvent(servletContext));
	}

	private MockHttpServletResponse call(HttpServlet servlet, String method, String path, String object, String body)
			throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext, method, path);
		// The mock request does not derive the path info from the URI, and ResourceServlet splits
		// only the path info into path elements.
		request.setPathInfo(path);
		request.setParameter("object", object);
		if (body != null) {
			// The GWT-RPC servlet accepts only this content type together with a permutation
			// header; ResourceServlet reads the body whatever the type.
			request.setContentType("text/x-gwt-rpc; charset=utf-8");
			request.addHeader("X-GWT-Permutation", "test");
			request.setContent(body.getBytes("UTF-8"));
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return response;
	}

	private void assertAnswer(int status, String text, MockHttpServletResponse response) throws Exception {
		// The body is compared first, so when both differ the failure shows the text.
		assertEquals(text, response.getContentAsString());
		assertEquals(status, response.getStatus());
	}

	@Test
	public void modelLookupAnswersTheMetadataWithTypes() throws Exception {
		// The path gives the elements [models, MENU], so the "models" entry of resourceGetServices
		// answers with MENU as the identifier.
		MockHttpServletResponse response = call(resources, "GET", "/models/" + MENU, null, null);
		assertEquals(200, response.getStatus());
		JsonNode menu = new ObjectMapper().readTree(response.getContentAsString());
		// Every metadata object is expected to carry its type name under "@type".
		assertEquals("AttributeMetadata", menu.get("@type").asText());
		assertEquals("ViewExtension", menu.get("extension").get(0).get("@type").asText());
		assertEquals("menu", menu.get("extension").get(0).get("type").asText());
		JsonNode clazz = menu.get("extension").get(1).get("clazz");
		assertEquals("ClassMetadataExtension", menu.get("extension").get(1).get("@type").asText());
		assertEquals("ClassMetadata", clazz.get("@type").asText());
		assertEquals("New customer", clazz.get("attributes").get(0).get("label").asText());

		JsonNode list = new ObjectMapper().readTree(call(resources, "GET", "/models/" + LIST, null, null).getContentAsString());
		// The selector is the first extension of the first attribute of the class that the list's
		// second extension holds.
		JsonNode selector = list.get("extension").get(1).get("clazz").get("attributes").get(0).get("extension").get(0);
		assertEquals("EnumerationExtension", selector.get("@type").asText());
		assertEquals("BusinessObjectMetadata", selector.get("listItems").get(0).get("@type").asText());
		assertEquals("all", selector.get("listItems").get(0).get("name").asText());
	}

	@Test
	public void modelLookupIsCachedAndRefusesUnknownNames() throws Exception {
		JsonModelService service = context.getBean("jsonModelService", JsonModelService.class);
		assertSame(service.findModel(MENU), service.findModel(MENU));
		// Status 500 means the lookup threw a RuntimeException, since a ResourceException would
		// have answered 400.
		assertAnswer(500, "Invalid modelName:EAID_unknown", call(resources, "GET", "/models/EAID_unknown", null, null));
		assertAnswer(500, "Model name is of the wrong format:menu", call(resources, "GET", "/models/menu", null, null));
		// For "XX_1" the message names only "XX", the part before the underscore, as the invalid
		// key.
		assertAnswer(500, "The model key is invalid:XX", call(resources, "GET", "/models/XX_1", null, null));
	}

	@Test
	public void modelLookupOverGwtRpc() throws Exception {
		ModelServiceServlet servlet = new ModelServiceServlet();
		servlet.init(new MockServletConfig(servletContext));
		String payload = "7|0|6|http://localhost/sample/|policy|net.sf.norteto.model.service.ModelService|findModel"
				+ "|java.lang.String/2004016611|" + MENU + "|1|2|3|4|1|5|6|";
		String answer = call(servlet, "POST", "/sample/model", null, payload).getContentAsString();
		// A successful GWT-RPC answer starts with "//OK"; the test also expects the answer to
		// contain the sample's label.
		assertTrue(answer, answer.startsWith("//OK") && answer.contains("Norteto sample"));
	}

	@Test
	public void contentQueryAnswersTheResultUnderTheModelName() throws Exception {
		// The process that the context configures answers null for this query, and the result is
		// still wrapped under the model's name.
		assertAnswer(200, "{ \"customer\" :null}", query("42"));
		setProcess("queryContentOperation", new Process() {

			@Override
			public Object query(String classIdentifier, Object queryObject) {
				queried = queryObject;
				return Arrays.asList("Ann");
			}
		});
		assertAnswer(200, "{ \"customer\" :[\"Ann\"]}", query("{\"search\":{\"name\":\"Ann\"}}"));
		// The operation is expected to hand the process the map inside "search", not the whole
		// query object.
		assertEquals("Ann", ((Map<?, ?>) queried).get("name"));
	}

	private MockHttpServletResponse query(String object) throws Exception {
		return call(resources, "GET", "/content/" + CUSTOMER, object, null);
	}

	@Test
	public void contentStoreAnswersTheLocalisedMessage() throws Exception {
		// A stored object answers the localised message of the result key.
		assertAnswer(200, "The customer is stored.", store());
		setProcess("storeContentOperation", new Process() {

			@Override
			public ProcessResult process(String classIdentifier, Object businessObject) throws BusinessException {
				throw new BusinessException("net.sf.norteto.sample.mock.MockBusinessObjectProcess");
			}
		});
		// A BusinessException is expected to give 400 with the message localised from its key;
		// this key maps to the same text as the success.
		assertAnswer(400, "The customer is stored.", store());
		setProcess("storeContentOperation", new Process() {

			@Override
			public ProcessResult process(String classIdentifier, Object businessObject) {
				return new ProcessResult("unknown.key", new Object[] {});
			}
		});
		// A result key with no message behind it escapes as a RuntimeException, which gives 500.
		assertEquals(500, store().getStatus());
	}

	private MockHttpServletResponse store() throws Exception {
		return call(resources, "POST", "/content/" + CUSTOMER, null,
				"{\"customer\":{\"name\":\"Ann\",\"contacts\":[{\"phone\":\"1\"}]}}");
	}

	private void setProcess(String operation, Process process) {
		// The swap works only because the servlet reaches this same bean through the context.
		context.getBean(operation, AbstractJsonContentOperation.class).setBusinessObjectProcess(process);
	}

	/**
	 * Answers null to both calls; each test overrides only the method it needs.
	 */
	private static class Process implements BusinessObjectProcess<Object, Object> {

		@Override
		public ProcessResult process(String classIdentifier, Object businessObject) throws BusinessException {
			return null;
		}

		@Override
		public Object query(String classIdentifier, Object queryObject) throws BusinessException {
			return null;
		}
	}
}
