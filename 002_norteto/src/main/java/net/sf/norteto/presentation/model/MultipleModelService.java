package net.sf.norteto.presentation.model;

import java.util.HashMap;
import java.util.Map;

import net.sf.norteto.core.UnexpectedException;
import net.sf.norteto.model.metadata.impl.AttributeMetadataImpl;
import net.sf.norteto.model.service.ModelService;

import org.apache.commons.lang.StringUtils;

/**
 * Picks a ModelService by the part of the model name before the first underscore. For example,
 * "crm_customer" uses the key "crm".
 */
public class MultipleModelService implements ModelService
{
    
    /**
     * The map is set through its setter. 
     * It is only read by findModel, therefore no synchronized map is required.
     */
    private Map<String, ModelService> modelServices = new HashMap<String, ModelService>();

    public synchronized AttributeMetadataImpl findModel(String modelName) throws IllegalArgumentException
    {
        String key = determineKey(modelName);
        ModelService modelService =  modelServices.get(key);
        if (modelService == null)
        {
            // An unregistered prefix raises an UnexpectedException, not an
            // IllegalArgumentException.
            throw new UnexpectedException("The model key is invalid:" + key);
        }
        return modelService.findModel(modelName);
    }

    /**
     * This assumes the key is the image up to the first '_'.
     */
    private String determineKey(String modelName)
    {
        // Blank or null names are rejected before any search for the underscore.
        if (StringUtils.isBlank(modelName))
        {
            throw new UnexpectedException("Model name must be provided");
        }
        int index = modelName.indexOf("_");
        if (index == -1)
        {
            throw new UnexpectedException("Model name is of the wrong format:" + modelName);
        }
        return modelName.substring(0, index);
    }

    public void setModelServices(Map<String, ModelService> modelServices)
    {
        this.modelServices = modelServices;
    }

}
