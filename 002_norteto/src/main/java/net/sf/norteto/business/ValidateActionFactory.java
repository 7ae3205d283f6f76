package net.sf.norteto.business;

public interface ValidateActionFactory<T>
{

    /**
     * Keys are pre-processor names read from the model profile.
     */
    ValidateAction<T> getAction(String actionKey);

}
