package net.sf.norteto.resource;

/**
 * The answer of a put: the resource that was put and the resource that results.
 */
public class ResourceResponse<T> {

	private final ResourceIdentifier identifier;
	private final Resource<T> resource;

	public ResourceResponse(ResourceIdentifier identifier, Resource<T> resource) {
		this.identifier = identifier;
		this.resource = resource;
	}

	public ResourceIdentifier getIdentifier() {
		return identifier;
	}

	public Resource<T> getResource() {
		return resource;
	}
}
