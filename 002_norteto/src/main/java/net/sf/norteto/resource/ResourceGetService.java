/*
 * ResourceServlet turns a thrown ResourceException into status 400.
 */
package net.sf.norteto.resource;

public interface ResourceGetService<T> {

	T getResource(ResourceIdentifier identifier) throws ResourceException;
}
