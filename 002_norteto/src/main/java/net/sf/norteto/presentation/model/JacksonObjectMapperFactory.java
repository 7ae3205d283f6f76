package net.sf.norteto.presentation.model;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Creates the object mappers of the JSON resources and content operations.
 */
public class JacksonObjectMapperFactory
{

    public static ObjectMapper create()
    {
        return new ObjectMapper();
    }
}
