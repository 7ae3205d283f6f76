/*
 * Runs business objects through a pipeline set up per class identifier. The identifier's model
 * element is fetched from the element store and transformed into Process metadata, which names the
 * action keys to use. process() can validate through the validate factory, then always runs a
 * process action, falling back to the default key, and can finally pass the result through a
 * finalise action. query() runs only a query action chosen by the same processor key.
 * Collaborators are injected through setters, and the store, the transformer and every factory a
 * call reaches must be set before that call.
 */
package net.sf.norteto.business;

import net.sf.norteto.core.BusinessException;
import net.sf.norteto.data.transformer.Transformer;
import net.sf.norteto.model.metadata.Process;
import net.sf.norteto.persistence.BusinessObjectProcess;
import net.sf.norteto.persistence.ProcessResult;
import net.sf.talrero.model.parser.uml2.ElementStore;
import net.sf.talrero.model.parser.uml2.ModelElement;

public class ModelBusinessObjectProcess<S, T> implements BusinessObjectProcess<S, T>
{
    private Transformer<ModelElement, Process> profileTransformer;

    private ElementStore store;

    /**
     * Key used only by process() when the metadata names no processor; query() never falls back to
     * it.
     */
    private String defaultProcess;
    
    private ProcessActionFactory<T> processActionFactory;

    private ValidateActionFactory<T> validateActionFactory;
    
    private FinaliseActionFactory<T> finaliseActionFactory;

    private QueryActionFactory<S, T> queryActionFactory;

    @Override
    public ProcessResult process(String classIdentifier, T businessObject) throws BusinessException
    {
        // The element is handed to the transformer without a null check, so an unknown identifier
        // is not rejected here.
        ModelElement modelElement = store.get(classIdentifier);
        Process process = profileTransformer.transform(modelElement);
        
        // Validation runs before processing and returns nothing, so it can stop the pipeline only
        // by throwing a BusinessException, which leaves process() before any process action runs.
        String preProcessor = process.getPreProcessor();
        if (preProcessor!=null)
        {
            handlePreProcess(preProcessor, businessObject);
        }
        
        String processor = process.getProcessor();
        // With no processor in the metadata and defaultProcess set to "x", the factory is asked
        // for "x". If both are null, the factory receives null.
        processor = processor == null ? defaultProcess : processor;
        ProcessResult result = handleProcess(processor, businessObject);
        
        String postProcessor = process.getPostProcessor();
        if (postProcessor!= null)
        {
            // The finaliser's return value replaces the processor's result. Without a post
            // processor, the processor's result is returned unchanged.
            result = handlePostProcess(postProcessor, businessObject, result);
        }
        return result;
    }

    @Override
    public T query(String classIdentifier, S queryObject) throws BusinessException
    {
        ModelElement modelElement = store.get(classIdentifier);
        Process process = profileTransformer.transform(modelElement);

        // Unlike process(), there is no default key and no pre or post stage, so a missing
        // processor reaches the query factory as null.
        return handleQuery(process.getProcessor(), queryObject);
    }

    private T handleQuery(String processor, S queryObject) throws BusinessException
    {
        QueryAction<S, T> action = queryActionFactory.getAction(processor);
        return action.query(queryObject);
    }

    /**
     * ProcessAction declares no checked exception, so this stage cannot raise a BusinessException.
     */
    private ProcessResult handleProcess(String processor, T businessObject)
    {
        ProcessAction<T> action = processActionFactory.getAction(processor);
        return action.process(businessObject);
    }

    private void handlePreProcess(String preProcessor, T businessObject) throws BusinessException
    {
        ValidateAction<T> action = validateActionFactory.getAction(preProcessor);
        action.validate(businessObject);
    }

    private ProcessResult handlePostProcess(String postProcessor, T businessObject, ProcessResult result)
    {
        FinaliseAction<T> action = finaliseActionFactory.getAction(postProcessor);
        return action.finalise(businessObject, result);
    }

    public void setProfileTransformer(Transformer<ModelElement, Process> profileTransformer)
    {
        this.profileTransformer = profileTransformer;
    }

    public void setStore(ElementStore store)
    {
        this.store = store;
    }

    public void setDefaultProcess(String defaultProcess)
    {
        this.defaultProcess = defaultProcess;
    }

    public void setProcessActionFactory(ProcessActionFactory<T> processActionFactory)
    {
        this.processActionFactory = processActionFactory;
    }

    public void setValidateActionFactory(ValidateActionFactory<T> validateActionFactory)
    {
        this.validateActionFactory = validateActionFactory;
    }

    public void setQueryActionFactory(QueryActionFactory<S, T> queryActionFactory)
    {
        this.queryActionFactory = queryActionFactory;
    }

    public void setFinaliseActionFactory(FinaliseActionFactory<T> finaliseActionFactory)
    {
        this.finaliseActionFactory = finaliseActionFactory;
    }

}
