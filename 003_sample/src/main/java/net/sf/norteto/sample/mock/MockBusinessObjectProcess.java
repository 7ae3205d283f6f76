/*
 * A BusinessObjectProcess that does no persistence work and returns fixed results.
 */
package net.sf.norteto.sample.mock;

import net.sf.norteto.core.BusinessException;
import net.sf.norteto.persistence.BusinessObjectProcess;
import net.sf.norteto.persistence.ProcessResult;

public class MockBusinessObjectProcess<S, T> implements BusinessObjectProcess<S, T> {
	
	@Override
	public ProcessResult process(String classIdentifier, T businessObject) throws BusinessException {
		// Ignores the business object and identifier, returning a result named after this class
		// with an empty argument array.
		return new ProcessResult(this.getClass().getName(), new Object[]{});
	}

	@Override
	public T query(String classIdentifier, S queryObject) {
		// Always null, whatever the query object.
		return null;
	}
	
}
