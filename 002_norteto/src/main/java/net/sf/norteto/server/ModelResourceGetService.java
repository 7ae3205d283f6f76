package net.sf.norteto.server;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.service.JsonModelService;
import net.sf.norteto.resource.ResourceException;
import net.sf.norteto.resource.ResourceGetService;
import net.sf.norteto.resource.ResourceIdentifier;

/**
 * Represents a resource get service that gets a resource from the
 * {@link JsonModelService}
 */
public class ModelResourceGetService implements ResourceGetService<AttributeMetadata> {
	
	/**
	 * Must be set through setJsonModelService before getResource is used.
	 */
	private JsonModelService modelService;
	
	/**
	 * Gets a model from the json model service identified by the given
	 * identifier.
	 * 
	 * @param identifier For which to get the model.
	 * @return Model that represents the given identifier.
	 */
	@Override
	public AttributeMetadata getResource(ResourceIdentifier identifier) throws ResourceException {
		// Only the identifier is used; path elements and query parameters are ignored, and the
		// service's result is returned unchanged.
		String modelIdentifier = identifier.getIdentifier();
		return modelService.findModel(modelIdentifier);
	}

	public void setJsonModelService(JsonModelService modelService) {
		this.modelService = modelService;
	}

}
