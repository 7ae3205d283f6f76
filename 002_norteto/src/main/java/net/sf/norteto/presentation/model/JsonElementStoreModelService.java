/*
 * Looks up attribute metadata by name for JSON callers. It takes the store's model element, runs
 * it through the injected transformer and keeps the result in a per-instance cache. Because
 * findModel is synchronized and is the only writer, the plain HashMap is never written by two
 * threads at once.
 */
package net.sf.norteto.presentation.model;

import java.util.HashMap;
import java.util.Map;

import net.sf.norteto.data.transformer.Transformer;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.service.JsonModelService;
import net.sf.talrero.model.parser.uml2.ElementStore;
import net.sf.talrero.model.parser.uml2.ModelElement;

public class JsonElementStoreModelService implements JsonModelService
{
    
    private Transformer<ModelElement, AttributeMetadata> modelTransformer;

    private ElementStore store;

    /**
     * The cache does not require a synchronized map 
     * as the only time the map is updated is in the synchronized method findModel
     */
    private Map<String, AttributeMetadata> cache = new HashMap<String, AttributeMetadata>();

    /**
     * A hit returns the stored instance without transforming again, so callers share one metadata
     * object per name.
     */
    public synchronized AttributeMetadata findModel(String modelName) throws IllegalArgumentException
    {
        AttributeMetadata model =  cache.get(modelName);
        if (model != null)
        {
            return model;
        }
 
        ModelElement modelElement = store.get(modelName);
        if (modelElement == null)
        {
            // A name missing from the store raises IllegalArgumentException and leaves the cache
            // unchanged.
            throw new IllegalArgumentException("Invalid modelName:" + modelName);
        }

        model =  modelTransformer.transform(modelElement);
        cache.put(modelName, model);
        return model;
    }

    public void setStore(ElementStore store)
    {
        this.store = store;
    }

    /**
     * Raw parameter: a transformer with other types compiles, and a mismatch shows only at
     * runtime.
     */
    public void setTransformer(Transformer modelTransformer)
    {
        this.modelTransformer = modelTransformer;
    }

}
