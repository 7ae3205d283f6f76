package net.sf.norteto.business;

/**
 * Keys are processor names from the model profile or the configured default.
 */
public interface ProcessActionFactory<T>
{

    /**
     * Get process action for given key
     * @param actionKey the key for the wanted process action
     * @return the instance of the process action
     */
    ProcessAction<T> getAction(String actionKey);

}
