package net.sf.norteto.presentation.model;

import java.util.HashMap;
import java.util.Map;

import net.sf.norteto.core.UnexpectedException;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.service.JsonModelService;

import org.apache.commons.lang.StringUtils;

/**
 * Routes each model name to a service chosen by its prefix. For example, "order_item" goes to the
 * service registered under "order".
 */
public class JsonMultipleModelService implements JsonModelService
{
    
    /**
     * The map is set through its setter. 
     * It is only read by findModel, therefore no synchronized map is required.
     */
    private Map<String, JsonModelService> modelServices = new HashMap<String, JsonModelService>();

    public synchronized AttributeMetadata findModel(String modelName) throws IllegalArgumentException
    {
        String key = determineKey(modelName);
        JsonModelService modelService =  modelServices.get(key);
        if (modelService == null)
        {
            throw new UnexpectedException("The model key is invalid:" + key);
        }
        // The full name, prefix included, is passed on to the chosen service.
        return modelService.findModel(modelName);
    }

    /**
     * This assumes the key is the image up to the first '_'.
     */
    private String determineKey(String modelName)
    {
        if (StringUtils.isBlank(modelName))
        {
            throw new UnexpectedException("Model name must be provided");
        }
        // Only the first underscore splits the name, so "a_b_c" yields the key "a".
        int index = modelName.indexOf("_");
        if (index == -1)
        {
            throw new UnexpectedException("Model name is of the wrong format:" + modelName);
        }
        return modelName.substring(0, index);
    }

    public void setModelServices(Map<String, JsonModelService> modelServices)
    {
        this.modelServices = modelServices;
    }

}
