/*
 * Declares reads of named strings and of named or unnamed array and object levels.
 */
package net.sf.norteto.graph;

public interface GraphReader {

    String readString(String name);

    boolean readArray(String name);

    boolean readArray();

    boolean readObject(String name);

    void readObject();

}
