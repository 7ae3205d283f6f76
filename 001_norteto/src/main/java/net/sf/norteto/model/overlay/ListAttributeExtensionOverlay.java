/*
 * Extension overlay for list attributes: a list provider string and a required-selection string,
 * both stored unconverted as properties of the JS object.
 */
package net.sf.norteto.model.overlay;

import net.sf.norteto.model.metadata.ListAttributeExtension;

public class ListAttributeExtensionOverlay extends ExtensionOverlay implements ListAttributeExtension {

    protected ListAttributeExtensionOverlay() {
    }

    public final native String getListProvider() /*-{
        return this.listProvider;
    }-*/;

    public final native void setListProvider(String listProvider) /*-{
        this.listProvider = listProvider;
    }-*/;

    /**
     * Required selection is kept as a plain string; no parsing or validation happens in this
     * overlay.
     */
    @Override
    public final native String getRequiredSelection() /*-{
        return this.requiredSelection;
    }-*/;

    public final native void setRequiredSelection(String requiredSelection) /*-{
        this.requiredSelection = requiredSelection;
    }-*/;

}
