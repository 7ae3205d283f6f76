/*
 * Decorates another JsonModelService. It gets metadata from the delegate and returns it after
 * passing it through a transformer.
 */
package net.sf.norteto.presentation.model;

import net.sf.norteto.data.transformer.Transformer;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.service.JsonModelService;

public class JsonUserModelService implements JsonModelService
{

    Transformer<AttributeMetadata, AttributeMetadata> modelTransformer;

    private JsonModelService delegate;
    
    public synchronized AttributeMetadata findModel(String modelName) throws IllegalArgumentException
    {
        // Nothing is cached here, so the transformer runs on every call, even when the delegate
        // returns a cached instance.
        AttributeMetadata model = delegate.findModel(modelName);
        return modelTransformer.transform(model);
    }

    public void setDelegate(JsonModelService delegate)
    {
        this.delegate = delegate;
    }

    public void setTransformer(Transformer modelTransformer)
    {
        this.modelTransformer = modelTransformer;
    }

}
