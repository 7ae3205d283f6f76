/*
 * Resolves model names to AttributeMetadata for the JSON model service interface. It transforms
 * store elements on first request and caches them by name. All access to the cache goes through
 * the synchronized findModel.
 */
package net.sf.norteto.presentation.model;

import java.util.HashMap;
import java.util.Map;

import net.sf.norteto.data.transformer.Transformer;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.service.JsonModelService;
import net.sf.talrero.model.parser.uml2.ElementStore;
import net.sf.talrero.model.parser.uml2.ModelElement;

public class JsonModelServiceImpl implements JsonModelService
{

    Transformer<ModelElement, AttributeMetadata> modelTransformer;

    private ElementStore store;

    /**
     * Grows by one entry for each distinct valid name requested; entries are never removed.
     */
    private Map<String, AttributeMetadata> cache = new HashMap<String, AttributeMetadata>();

    public void setTransformer(Transformer modelTransformer)
    {
        this.modelTransformer = modelTransformer;
    }

    /**
     * Returns the cached instance when present; otherwise it fetches the element, transforms it
     * and stores it before returning.
     */
    public synchronized AttributeMetadata findModel(String modelName) throws IllegalArgumentException
    {
        AttributeMetadata model = cache.get(modelName);
        if (model != null)
        {
            return model;
        }

        ModelElement modelElement = store.get(modelName);
        if (modelElement == null)
        {
            // Names without a store element are rejected here and are never added to the cache.
            throw new IllegalArgumentException("Invalid modelName:" + modelName);
        }

        model = modelTransformer.transform(modelElement);
        cache.put(modelName, model);
        return model;
    }

    public void setStore(ElementStore store)
    {
        this.store = store;
    }

}
