/*
 * Serialises resource content to JSON with a Jackson mapper that writes type information under an
 * "@type" property for non-final types. A serialisation failure is not thrown: a small JSON error
 * object is returned instead.
 */
package net.sf.norteto.presentation.resource;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.databind.ObjectMapper;

import net.sf.norteto.presentation.model.JacksonObjectMapperFactory;
import net.sf.norteto.resource.ResourceFormatter;

/**
 * Represents a formatter that formats a resource based on the Jackson
 * serialisation mechanism.
 */
public class MembershipJacksonResourceFormatter implements ResourceFormatter {
	
	private final ObjectMapper mapper = JacksonObjectMapperFactory.create();
	
	public MembershipJacksonResourceFormatter() {
		// This is set in the constructor, so every formatResource call on this instance writes
		// "@type" type information.
		mapper.setDefaultTyping(new Jaxb2TypeResolverBuilder(ObjectMapper.DefaultTyping.NON_FINAL, "@type"));
	}

	@Override
	public String formatResource(Object content) {
		try {
			return mapper.writeValueAsString(content);
		} catch (JsonProcessingException jpe) {
			// String.valueOf turns a null message into "null", and quoteAsString escapes quotes
			// and backslashes so the fallback stays valid JSON.
			return String.format("{\"@type\":\"java.lang.Exception\",\"message\":\"%s\"}",
					new String(JsonStringEncoder.getInstance().quoteAsString(String.valueOf(jpe.getMessage()))));
		}
	}

}
