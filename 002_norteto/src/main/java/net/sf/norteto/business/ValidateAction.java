package net.sf.norteto.business;

import net.sf.norteto.core.BusinessException;

public interface ValidateAction<T>
{

    /**
     * Rejects an object by throwing; returning normally lets processing continue.
     */
    void validate(T object) throws BusinessException;

}
