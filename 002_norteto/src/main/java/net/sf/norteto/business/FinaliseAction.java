/*
 * Post-processing step that takes an object and the result so far, and returns the result to keep.
 */
package net.sf.norteto.business;

import net.sf.norteto.persistence.ProcessResult;

public interface FinaliseAction<T>
{

    ProcessResult finalise(T object, ProcessResult processReport);

}
