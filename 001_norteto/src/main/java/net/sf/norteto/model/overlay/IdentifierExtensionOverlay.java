/*
 * Extension overlay holding a single identifier string, read and written directly on the
 * underlying JS object.
 */
package net.sf.norteto.model.overlay;

import net.sf.norteto.model.metadata.IdentifierExtension;

public class IdentifierExtensionOverlay extends ExtensionOverlay implements IdentifierExtension {

    protected IdentifierExtensionOverlay() {
    }

    @Override
    public final native String getIdentifier() /*-{
        return this.identifier;
    }-*/;

    public final native void setIdentifier(String identifier) /*-{
        this.identifier = identifier;
    }-*/;

}
