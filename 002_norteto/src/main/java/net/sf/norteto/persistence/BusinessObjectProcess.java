package net.sf.norteto.persistence;

import net.sf.norteto.core.BusinessException;

/**
 * Stores and queries the business objects of a model class.
 *
 * @param <S> the query object
 * @param <T> the business object
 */
public interface BusinessObjectProcess<S, T>
{

    ProcessResult process(String classIdentifier, T businessObject) throws BusinessException;

    T query(String classIdentifier, S queryObject) throws BusinessException;
}
