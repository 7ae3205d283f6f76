package net.sf.norteto.resource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Serves the resource services under resources/&lt;service&gt;/...: GET from the map
 * "resourceGetServices" and POST from the map "resourcePutServices" of the Spring web application
 * context, both keyed by the service's path element. A String result is sent as it is, any other
 * through the "resourceFormatter". A failure answers an error status with its message.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ResourceServlet extends HttpServlet {

	private ApplicationContext context;

	@Override
	public void init() {
		context = WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext());
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		serve(request, response, "resourceGetServices", null);
	}

	/**
	 * The body is read before the parameters, so that a form-encoded body stays the content.
	 */
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		request.setCharacterEncoding("UTF-8");
		Resource resource = new Resource();
		resource.setContent(request.getReader().lines().collect(Collectors.joining("\n")));
		serve(request, response, "resourcePutServices", resource);
	}

	private void serve(HttpServletRequest request, HttpServletResponse response, String services, Resource resource)
			throws IOException {
		List<String> pathElements = new ArrayList<String>();
		for (String pathElement : String.valueOf(request.getPathInfo()).split("/")) {
			if (!pathElement.isEmpty()) {
				pathElements.add(pathElement);
			}
		}
		Map<String, String> queryParameters = new HashMap<String, String>();
		for (Map.Entry<String, String[]> parameter : request.getParameterMap().entrySet()) {
			queryParameters.put(parameter.getKey(), parameter.getValue()[0]);
		}
		ResourceIdentifier identifier = new ResourceIdentifier(pathElements, queryParameters);
		Object service = pathElements.size() < 2 ? null : context.getBean(services, Map.class).get(pathElements.get(0));
		if (service == null) {
			answer(response, HttpServletResponse.SC_NOT_FOUND, "No resource service for " + request.getPathInfo());
			return;
		}
		Object result;
		try {
			if (resource == null) {
				result = ((ResourceGetService) service).getResource(identifier);
			} else {
				result = ((ResourcePutService) service).putResource(identifier, resource).getResource().getContent();
			}
		} catch (ResourceException e) {
			answer(response, HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
			return;
		} catch (RuntimeException e) {
			answer(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
			return;
		}
		answer(response, HttpServletResponse.SC_OK, result instanceof String ? (String) result
				: context.getBean("resourceFormatter", ResourceFormatter.class).formatResource(result));
	}

	private void answer(HttpServletResponse response, int status, String text) throws IOException {
		response.setStatus(status);
		response.setContentType("application/json;charset=UTF-8");
		response.getWriter().write(String.valueOf(text));
	}
}
