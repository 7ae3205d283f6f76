package net.sf.norteto.business;

import net.sf.norteto.persistence.ProcessResult;

public interface ProcessAction<T>
{

    /**
     * Runs the main step; its result goes to the finaliser if one is configured, otherwise to the
     * caller.
     */
    ProcessResult process(T object);

}
