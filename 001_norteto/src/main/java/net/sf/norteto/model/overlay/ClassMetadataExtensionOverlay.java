/*
 * Extension overlay carrying a multiplicity range and a referenced class, stored as properties of
 * the JS object. The class is kept twice, as an object under clazz and as a separate classname
 * string, and the two are read and written independently.
 */
package net.sf.norteto.model.overlay;

import net.sf.norteto.model.metadata.ClassMetadata;
import net.sf.norteto.model.metadata.ClassMetadataExtension;

public class ClassMetadataExtensionOverlay extends ExtensionOverlay implements
        ClassMetadataExtension {

    protected ClassMetadataExtensionOverlay() {
    }

    /**
     * Minimum and maximum are separate properties; nothing here checks that the minimum stays at
     * or below the maximum.
     */
    @Override
    public final native int getMultiplicityMinimum() /*-{
        return this.multiplicityMinimum;
    }-*/;

    public final native void setMultiplicityMinimum(int multiplicityMinimum) /*-{
        this.multiplicityMinimum = multiplicityMinimum;
    }-*/;

    @Override
    public final native int getMultiplicityMaximum() /*-{
        return this.multiplicityMaximum;
    }-*/;

    public final native void setMultiplicityMaximum(int multiplicityMaximum) /*-{
        this.multiplicityMaximum = multiplicityMaximum;
    }-*/;

    /**
     * Returns whatever object is stored under clazz as is, with no lookup by classname, so it can
     * disagree with getClassname if only one was set.
     */
    @Override
    public final native ClassMetadata getClazz() /*-{
        return this.clazz;
    }-*/;

    public final native void setClazz(ClassMetadata clazz) /*-{
        this.clazz = clazz;
    }-*/;

    public final native String getClassname() /*-{
        return this.classname;
    }-*/;

    public final native void setClassname(String classname) /*-{
        this.classname = classname;
    }-*/;

}
