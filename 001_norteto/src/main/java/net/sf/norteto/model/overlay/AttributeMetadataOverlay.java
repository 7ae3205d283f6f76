/*
 * Exposes attribute metadata held in a JavaScript object, read and written in place through JSNI
 * accessors on same-named properties. Name, label and the other common fields come from the
 * business-object base overlay. The extension list is copied out of a JS array into a Java list on
 * each request.
 */
package net.sf.norteto.model.overlay;

import com.google.gwt.core.client.JsArray;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.Extension;

public class AttributeMetadataOverlay extends BusinessObjectMetadataOverlay implements
        AttributeMetadata {

    /**
     * Empty and protected, so instances come from existing JS data rather than from callers using
     * new.
     */
    protected AttributeMetadataOverlay() {
    }

    @Override
    public final native boolean isReadOnly() /*-{
		return this.readOnly;
    }-*/;
    
    @Override
    public final native void setReadOnly(boolean readOnly) /*-{
		this.readOnly = readOnly;
	}-*/;
    
    @Override
    public final native boolean isHidden() /*-{
		return this.hidden;
    }-*/;
    
    public final native void setHidden(boolean hidden) /*-{
		this.hidden = hidden;
	}-*/;

    @Override
    public final native boolean isOptional() /*-{
		return this.optional;
    }-*/;
    
    public final native void setOptional(boolean optional) /*-{
		this.optional = optional;
	}-*/;

    @Override
    public final native String getControlName() /*-{
    	return this.controlName;
    }-*/;
    
    public final native void setControlName(String controlName) /*-{
    	this.controlName = controlName;
    }-*/;
    
    @Override
    public final native String getControlFactory() /*-{
    	return this.controlFactory;
    }-*/;

    public final native void setControlFactory(String controlFactory) /*-{
    	this.controlFactory = controlFactory;
    }-*/;
    
    @Override
    public final native String getDefaultValue() /*-{
        return this.defaultValue;
    }-*/;

    public final native void setDefaultValue(String defaultValue) /*-{
        this.defaultValue = defaultValue;
    }-*/;

    /**
     * Reads the JS array stored under the singular key "extension" and copies its elements into a
     * new ArrayList, so each call builds a separate list rather than handing back a live view.
     */
    @Override
    public final List<Extension> getExtensions() {
        JsArray<ExtensionOverlay> jsExtensions = processArray("extension");
        return populateListFromJsArray(new ArrayList<Extension>(), jsExtensions);
    }

}
