package net.sf.norteto.data.transformer;

import net.sf.norteto.model.metadata.Process;
import net.sf.talrero.model.parser.uml2.ModelElement;

/**
 * Reads the processing profile of a model element from its tagged values.
 */
public class ProfileTransformer implements Transformer<ModelElement, Process>
{

    @Override
    public Process transform(ModelElement element)
    {
        return new Process(element.getTaggedValue("preProcessor"), element.getTaggedValue("processor"),
                element.getTaggedValue("postProcessor"));
    }
}
