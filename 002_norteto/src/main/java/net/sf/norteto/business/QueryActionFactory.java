package net.sf.norteto.business;

public interface QueryActionFactory<S, T>
{
    /**
     * Keys are the processor names read from the model profile.
     */
    QueryAction<S, T> getAction(String actionKey);
}
