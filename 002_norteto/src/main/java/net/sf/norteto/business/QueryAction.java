package net.sf.norteto.business;

import net.sf.norteto.core.BusinessException;

public interface QueryAction<S, T>
{

    /**
     * A BusinessException thrown here reaches the content operation's caller unchanged.
     */
    T query(S object) throws BusinessException;

}
