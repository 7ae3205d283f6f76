/*
 * Text attribute extension overlay with two integer properties, length and size, read and assigned
 * directly on the JS object with no range checks.
 */
package net.sf.norteto.model.overlay;

import net.sf.norteto.model.metadata.TextAttributeExtension;

public class TextAttributeExtensionOverlay extends ExtensionOverlay implements TextAttributeExtension {

    protected TextAttributeExtensionOverlay() {
    }

    @Override
    public final native int getLength() /*-{
        return this.length;
    }-*/;

    public final native void setLength(int length) /*-{
        this.length = length;
    }-*/;

    @Override
    public final native int getSize() /*-{
        return this.size;
    }-*/;

    public final native void setSize(int size) /*-{
        this.size = size;
    }-*/;

}
