/*
 * ResourceServlet answers the content of the returned resource.
 */
package net.sf.norteto.resource;

public interface ResourcePutService<T> {

	ResourceResponse<T> putResource(ResourceIdentifier identifier, Resource<T> resource) throws ResourceException;
}
