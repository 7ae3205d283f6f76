package net.sf.norteto.business;

/**
 * Resolves a post-processor name from the model profile to its finalise action.
 */
public interface FinaliseActionFactory<T>
{

    /**
     * Get finalise action for given key
     * @param actionKey the key for the wanted finalise action
     * @return the instance of the post process
     */
    FinaliseAction<T> getAction(String actionKey);

}
