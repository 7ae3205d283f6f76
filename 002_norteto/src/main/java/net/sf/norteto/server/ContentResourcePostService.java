/*
 * Runs a JSON content operation for a put request and wraps its result in a newly created
 * resource. The last path element is the model identifier, and the request content is the
 * operation's input. A BusinessException is turned into a ResourceBusinessException with a
 * localised message. All four collaborators are set through setters before putResource is used.
 */
package net.sf.norteto.server;

import java.util.List;
import java.util.Locale;

import net.sf.norteto.core.BusinessException;
import net.sf.norteto.model.service.JsonContentOperation;
import net.sf.norteto.resource.Resource;
import net.sf.norteto.resource.ResourceBusinessException;
import net.sf.norteto.resource.ResourceCreator;
import net.sf.norteto.resource.ResourceException;
import net.sf.norteto.resource.ResourceIdentifier;
import net.sf.norteto.resource.ResourcePutService;
import net.sf.norteto.resource.ResourceResponse;

import org.springframework.context.MessageSource;

/**
 * Represents a put service that performs a content operation
 * on the json content operation.
 */
@SuppressWarnings("rawtypes")
public class ContentResourcePostService implements ResourcePutService<String> {
	
	private JsonContentOperation contentOperation;
	private ResourceCreator resourceCreator;
	private String resourceBeanName;
	private MessageSource messageSource;
	
	/**
	 * Invokes the content operation, using the last path element as the identifier.
	 */
	@Override
	public ResourceResponse<String> putResource(ResourceIdentifier identifier,
			Resource<String> resource) throws ResourceException {
		// This stays null when the identifier is null or has no path elements, and null is then
		// passed on; e.g. path elements [models, person] give "person".
		String modelIdentifier = null;
		if (identifier != null) {
			List<String> pathElements = identifier.getPathElements();
			if (pathElements.size() > 0) {
				modelIdentifier = pathElements.get(pathElements.size() -1);
			}
		}
		String result = null;
		try {
			result = contentOperation.performContentOperation(modelIdentifier, resource.getContent());
			// Each call creates a fresh resource from the configured bean name, and the response
			// keeps the original identifier, which may be null.
			Resource<String> resultResource = resourceCreator.createResource(resourceBeanName);
			resultResource.setContent(result);
			return new ResourceResponse<String>(identifier, resultResource);
		} catch (BusinessException e) {
			// The exception message acts as a message key with its params as arguments, resolved
			// in the JVM default locale.
			String message = messageSource.getMessage(e.getMessage(), e.getParams(), Locale.getDefault());
			throw new ResourceBusinessException(message);
		}
	}

	public void setJsonContentOperation(JsonContentOperation contentOperation) {
		this.contentOperation = contentOperation;
	}

	public void setResourceCreator(ResourceCreator resourceCreator) {
		this.resourceCreator = resourceCreator;
	}

	public void setResourceBeanName(String resourceBeanName) {
		this.resourceBeanName = resourceBeanName;
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

}
