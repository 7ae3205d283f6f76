package net.sf.norteto.persistence;

/**
 * The outcome of a process: a message key and its params.
 */
public class ProcessResult
{

    private final String result;
    private final Object[] params;

    public ProcessResult(String result, Object[] params)
    {
        this.result = result;
        this.params = params;
    }

    public String getResult()
    {
        return result;
    }

    public Object[] getParams()
    {
        return params;
    }
}
