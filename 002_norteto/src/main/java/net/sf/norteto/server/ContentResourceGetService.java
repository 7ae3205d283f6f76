package net.sf.norteto.server;

import java.util.Locale;
import java.util.Map;

import net.sf.norteto.core.BusinessException;
import net.sf.norteto.model.service.JsonContentOperation;
import net.sf.norteto.resource.ResourceException;
import net.sf.norteto.resource.ResourceGetService;
import net.sf.norteto.resource.ResourceIdentifier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;

/**
 * Represents a resource get service that gets a resource from the
 * {@link JsonContentOperation}
 */
@SuppressWarnings("rawtypes")
public class ContentResourceGetService implements ResourceGetService<String> {
	
	/**
	 * Injected through setJsonContentService, while messageSource is autowired; both must be
	 * present before getResource is called.
	 */
	private JsonContentOperation contentService;
	
	@Autowired
	private MessageSource messageSource;
	
	/**
	 * Gets content from the json content operation identified by the given
	 * identifier.
	 * 
	 * @param identifier For which to get the content.
	 * @return Json string that represents the content.
	 */
	@Override
	public String getResource(ResourceIdentifier identifier) throws ResourceException {
		String contentIdentifier = identifier.getIdentifier();
		Map<String, String> queryParameters = identifier.getQueryParameters();
		try {
			// The "object" query parameter is the operation's input. If it is absent, null is
			// passed on.
			return contentService.performContentOperation(contentIdentifier,
					queryParameters.get("object"));
		} catch (BusinessException e) {
			// The BusinessException message is a message key, resolved with its params in the
			// default locale. The resolved text is rethrown as a plain ResourceException.
			String message = messageSource.getMessage(e.getMessage(), e.getParams(), Locale.getDefault());
			throw new ResourceException(message);
		}
	}

	public void setJsonContentService(JsonContentOperation contentService) {
		this.contentService = contentService;
	}

}
