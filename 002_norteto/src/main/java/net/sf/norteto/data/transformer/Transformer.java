/*
 * Converts one source of type S into one target of type T.
 */
package net.sf.norteto.data.transformer;

public interface Transformer<S, T>
{

    T transform(S source);
}
