/*
 * Serves attribute metadata by name for the ModelService interface. It reads model elements from
 * an element store, transforms them into AttributeMetadataImpl and caches each result under its
 * name. findModel is synchronized, so reading the cache, transforming and writing the cache happen
 * for one call at a time per instance.
 */
package net.sf.norteto.presentation.model;

import java.util.HashMap;
import java.util.Map;

import net.sf.norteto.data.transformer.Transformer;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.impl.AttributeMetadataImpl;
import net.sf.norteto.model.service.ModelService;
import net.sf.talrero.model.parser.uml2.ElementStore;
import net.sf.talrero.model.parser.uml2.ModelElement;

public class ElementStoreModelService implements ModelService
{

    Transformer<ModelElement, AttributeMetadata> modelTransformer;
 
    private ElementStore store;

    /**
     * The cache does not require a synchronized map 
     * as the only time the map is updated is in the synchronized method findModel
     */
    private Map<String, AttributeMetadata> cache = new HashMap<String, AttributeMetadata>();

    /**
     * Raw type, so any transformer is accepted; its output type is checked only by the cast in
     * findModel.
     */
    public void setTransformer(Transformer modelTransformer)
    {
        this.modelTransformer = modelTransformer;
    }

    /**
     * A cached name returns the same instance every time, so the transformer runs at most once per
     * name.
     */
    public synchronized AttributeMetadataImpl findModel(String modelName) throws IllegalArgumentException
    {
        AttributeMetadataImpl model = (AttributeMetadataImpl) cache.get(modelName);
        if (model != null)
        {
            return model;
        }

        ModelElement modelElement = store.get(modelName);
        // Unknown names throw and are not cached, so every retry queries the store again.
        if (modelElement == null)
        {
            throw new IllegalArgumentException("Invalid modelName:" + modelName);
        }

        // The transformer must produce an AttributeMetadataImpl; any other AttributeMetadata fails
        // here with a ClassCastException.
        model = (AttributeMetadataImpl) modelTransformer.transform(modelElement);
        cache.put(modelName, model);
        return model;
    }

    public void setStore(ElementStore store)
    {
        this.store = store;
    }

}
