package net.sf.norteto.model.metadata;

/**
 * Marks an attribute whose type is a class, with the multiplicity of its instances.
 */
public interface ClassMetadataExtension extends Extension {

	int getMultiplicityMinimum();

	int getMultiplicityMaximum();

	ClassMetadata getClazz();

	String getClassname();
}
