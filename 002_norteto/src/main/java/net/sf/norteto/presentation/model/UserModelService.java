/*
 * Serves the GWT-facing ModelService by delegation. Because findModel is synchronized, calls on
 * one instance pass through the delegate and the transformer one at a time.
 */
package net.sf.norteto.presentation.model;

import net.sf.norteto.data.transformer.Transformer;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.impl.AttributeMetadataImpl;
import net.sf.norteto.model.service.ModelService;

/**
 * This service calls a user transformer that transforms the AttributeMetadata found by the delegate
 * into another AttributeMetadata.
 */
public class UserModelService implements ModelService
{

    Transformer<AttributeMetadata, AttributeMetadataImpl> modelTransformer;

    private ModelService delegate;
    
    public synchronized AttributeMetadataImpl findModel(String modelName) throws IllegalArgumentException
    {
        // Exceptions from the delegate propagate unchanged, and the transformer runs on every call
        // because this class keeps no cache.
        AttributeMetadataImpl impl = delegate.findModel(modelName);
        return modelTransformer.transform(impl);
    }

    public void setDelegate(ModelService delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Raw type: the transformer must return an AttributeMetadataImpl, or findModel fails with a
     * ClassCastException when it returns.
     */
    public void setTransformer(Transformer modelTransformer)
    {
        this.modelTransformer = modelTransformer;
    }

}
