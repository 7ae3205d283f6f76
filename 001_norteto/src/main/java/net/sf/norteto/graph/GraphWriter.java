/*
 * Write-side counterpart: named strings, named or unnamed array and object levels, plus error
 * reporting and a check for reported errors.
 */
package net.sf.norteto.graph;

public interface GraphWriter {

    void writeString(String name, String value);

    void writeArray(String name);

    void writeArray();

    void writeObject(String name);

    void writeObject();

    void reportError(String message);

    boolean hasErrors();
}
