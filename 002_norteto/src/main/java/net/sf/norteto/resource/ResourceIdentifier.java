package net.sf.norteto.resource;

import java.util.List;
import java.util.Map;

/**
 * Identifies a resource by the path elements of its request and the query parameters.
 */
public class ResourceIdentifier {

	private final List<String> pathElements;
	private final Map<String, String> queryParameters;

	public ResourceIdentifier(List<String> pathElements, Map<String, String> queryParameters) {
		this.pathElements = pathElements;
		this.queryParameters = queryParameters;
	}

	/**
	 * @return the last path element, e.g. "person" for the path [models, person].
	 */
	public String getIdentifier() {
		return pathElements.get(pathElements.size() - 1);
	}

	public List<String> getPathElements() {
		return pathElements;
	}

	public Map<String, String> getQueryParameters() {
		return queryParameters;
	}
}
