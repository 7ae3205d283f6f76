/*
 * Overlay holding a single integer index for an ordered association, read and written directly on
 * the JS object.
 */
package net.sf.norteto.model.overlay;

import net.sf.norteto.model.metadata.OrderedAssociation;
import net.sf.norteto.model.overlay.impl.TypeReportableImpl;

public class OrderedAssociationOverlay extends TypeReportableImpl implements OrderedAssociation {

    protected OrderedAssociationOverlay() {
    }

    public final native int getIndex() /*-{
        return this.index;
    }-*/;

    public final native void setIndex(int index) /*-{
        this.index = index;
    }-*/;

}
