/*
 * Handles a query request. It finds metadata for the identifier, builds a query value from the
 * search content, runs the business object process's query and wraps the result, serialised as
 * JSON, in an object whose single key is the metadata's name.
 */
package net.sf.norteto.presentation.model;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

import net.sf.norteto.core.BusinessException;
import net.sf.norteto.core.UnexpectedException;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.shared.StringUtilsShared;

public class JsonQueryContentOperation extends AbstractJsonContentOperation
{

    @Override
    public String performContentOperation(String identifier, String searchContent) throws BusinessException
    {
        AttributeMetadata attributeMetadata = modelService.findModel(identifier);
        Object queryValue = null;
        // searchContent must not be null. Content starting with "{" is read as a JSON object: the
        // instance name is removed and the rest is deserialised into the class the metadata names.
        if (searchContent.startsWith("{"))
        {
            searchContent = StringUtilsShared.removeInstanceName(searchContent);
            Class clazz = determineClassFromIdentifier(attributeMetadata);
            try
            {
                queryValue = objectMapper.readValue(searchContent, clazz);
            }
            catch (IOException e)
            {
                throw new UnexpectedException("Did not expect Json error", e);
            }
        }
        else
        {
            // Other content is passed to the query as the plain string.
            queryValue = searchContent;
        }
        Object result = businessObjectProcess.query(identifier, queryValue);
        String resultName = attributeMetadata.getName();
        try
        {
            String json = objectMapper.writeValueAsString(result);
            // For metadata named "person" and a result serialised as {"a":1}, this returns {
            // "person" :{"a":1}}.
            return "{ \"" + resultName + "\" :" + json + "}";
        }
        catch (JsonProcessingException e)
        {
            throw new UnexpectedException("Did not expect Json error", e);
        }
    }

}
