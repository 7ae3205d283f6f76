/*
 * Stores submitted content. It strips the instance name, deserialises the JSON into the class
 * named by the model metadata, runs the object through the business object process pipeline and
 * turns the ProcessResult into message text.
 */
package net.sf.norteto.presentation.model;

import java.io.IOException;
import java.util.Locale;

import net.sf.norteto.core.BusinessException;
import net.sf.norteto.core.UnexpectedException;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.shared.StringUtilsShared;
import net.sf.norteto.persistence.ProcessResult;

public class JsonStoreContentOperation extends AbstractJsonContentOperation
{

    @Override
    public String performContentOperation(String modelIdentifier, String content) throws BusinessException
    {
        AttributeMetadata attributeMetadata = modelService.findModel(modelIdentifier);
        content = StringUtilsShared.removeInstanceName(content);
        Class clazz = determineClassFromIdentifier(attributeMetadata);
        Object target = null;
        try
        {
            // A JSON read failure becomes an UnexpectedException, so callers see no checked
            // IOException.
            target = objectMapper.readValue(content, clazz);
        }
        catch (IOException e)
        {
            throw new UnexpectedException("Did not expect Json error", e);
        }

        ProcessResult result = businessObjectProcess.process(modelIdentifier, target);

        // The result code and parameters are resolved in the JVM default locale, not a per-request
        // one. A code with no message makes Spring's MessageSource throw NoSuchMessageException.
        return messageSource.getMessage(result.getResult(), result.getParams(), Locale.getDefault());
    }

}
