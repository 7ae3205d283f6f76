/*
 * Base class for JSON content operations that holds the collaborators its subclasses share: a
 * model service for attribute metadata, a Jackson ObjectMapper to read and write JSON, the
 * business object process that runs or queries objects, and a message source for result text.
 * determineClassFromIdentifier turns the class name recorded in a metadata extension into a Class,
 * so that subclasses can tell the mapper what type to deserialise into. Every field is injected by
 * a setter before use.
 */
package net.sf.norteto.presentation.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import net.sf.norteto.core.UnexpectedException;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.ClassMetadataExtension;
import net.sf.norteto.model.service.JsonContentOperation;
import net.sf.norteto.model.service.JsonModelService;
import net.sf.norteto.model.shared.ModelSupport;
import net.sf.norteto.persistence.BusinessObjectProcess;

import org.springframework.context.MessageSource;

public abstract class AbstractJsonContentOperation implements JsonContentOperation
{

    protected BusinessObjectProcess<Object, Object> businessObjectProcess;

    protected JsonModelService modelService;

    protected ObjectMapper objectMapper;

    protected MessageSource messageSource;

    /**
     * Private, so subclasses reach it only through determineClassFromIdentifier.
     */
    private ModelSupport modelSupport;

    /**
     * Picks the ClassMetadataExtension from the attribute's extensions and loads its class name
     * with Class.forName. If the class cannot be loaded, an UnexpectedException that names the
     * class is thrown instead of the checked exception.
     */
    protected Class determineClassFromIdentifier(AttributeMetadata attributeMetadata)
    {
        ClassMetadataExtension classMetadataExtension = (ClassMetadataExtension) modelSupport.findExtension(
                attributeMetadata.getExtensions(), ClassMetadataExtension.class);
        String classname = classMetadataExtension.getClassname();
        try
        {
            return Class.forName(classname);
        }
        catch (ClassNotFoundException e)
        {
            throw new UnexpectedException("Could not find class:" + classname);
        }
    }

    public void setBusinessObjectProcess(BusinessObjectProcess<Object, Object> businessObjectProcess)
    {
        this.businessObjectProcess = businessObjectProcess;
    }

    public void setModelService(JsonModelService modelService)
    {
        this.modelService = modelService;
    }

    public void setObjectMapper(ObjectMapper objectMapper)
    {
        this.objectMapper = objectMapper;
    }

    public void setModelSupport(ModelSupport modelSupport)
    {
        this.modelSupport = modelSupport;
    }

    public void setMessageSource(MessageSource messageSource)
    {
        this.messageSource = messageSource;
    }

}
