/*
 * Client-side implementation of the model object factory contract, whose createModelObject returns
 * null.
 */
package net.sf.norteto.presentation.activity.model;

import net.sf.norteto.model.shared.ModelObjectFactory;

public class ClientModelObjectFactory implements ModelObjectFactory {

	@Override
	public <T> T createModelObject(Class<T> fromClass) {
		
		return null;
	}

}
