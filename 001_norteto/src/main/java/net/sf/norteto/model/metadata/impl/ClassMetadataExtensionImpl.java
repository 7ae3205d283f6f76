/*
 * Carries the multiplicity bounds, class metadata and class name of a class-typed attribute. These
 * are set only through the four-argument constructor and then only read through getters. The empty
 * constructor serves GWT-RPC and leaves both bounds at 0 and the class fields null.
 */
package net.sf.norteto.model.metadata.impl;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.gwt.user.client.rpc.IsSerializable;

import net.sf.norteto.model.metadata.ClassMetadata;
import net.sf.norteto.model.metadata.ClassMetadataExtension;

@JsonTypeName("ClassMetadataExtension")
public class ClassMetadataExtensionImpl implements ClassMetadataExtension, IsSerializable {

	private int multiplicityMinimum;
	private int multiplicityMaximum;
	private ClassMetadata clazz;
	private String classname;

	public ClassMetadataExtensionImpl() {
	}

	/**
	 * Stores the four values exactly as given, without checking them against each other.
	 */
	public ClassMetadataExtensionImpl(int multiplicityMinimum, int multiplicityMaximum, ClassMetadata clazz,
			String classname) {
		this.multiplicityMinimum = multiplicityMinimum;
		this.multiplicityMaximum = multiplicityMaximum;
		this.clazz = clazz;
		this.classname = classname;
	}

	@Override
	public int getMultiplicityMinimum() {
		return multiplicityMinimum;
	}

	@Override
	public int getMultiplicityMaximum() {
		return multiplicityMaximum;
	}

	@Override
	public ClassMetadata getClazz() {
		return clazz;
	}

	@Override
	public String getClassname() {
		return classname;
	}
}
