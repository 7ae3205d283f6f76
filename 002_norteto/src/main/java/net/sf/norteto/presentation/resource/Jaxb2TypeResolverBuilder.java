package net.sf.norteto.presentation.resource;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.jsontype.impl.LaissezFaireSubTypeValidator;

/**
 * Writes a type id, the name the metadata class carries in its JsonTypeName, as a property of every
 * metadata object. Other values, lists and strings among them, stay plain JSON.
 */
public class Jaxb2TypeResolverBuilder extends ObjectMapper.DefaultTypeResolverBuilder {

	private static final String METADATA_PACKAGE = "net.sf.norteto.model.metadata.";

	public Jaxb2TypeResolverBuilder(ObjectMapper.DefaultTyping typing, String typeProperty) {
		super(typing, LaissezFaireSubTypeValidator.instance);
		init(JsonTypeInfo.Id.NAME, null);
		inclusion(JsonTypeInfo.As.PROPERTY);
		typeProperty(typeProperty);
	}

	@Override
	public boolean useForType(JavaType type) {
		return super.useForType(type) && type.getRawClass().getName().startsWith(METADATA_PACKAGE);
	}
}
