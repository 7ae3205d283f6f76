/*
 * View extension overlay over a JS object: name, content, action, description and the readOnly and
 * disabled flags are plain properties. Type and submit action are stored as strings but exposed as
 * enums, converted through fromValue on read and the enum's value() on write.
 */
package net.sf.norteto.model.overlay;

import net.sf.norteto.model.metadata.SubmitAction;
import net.sf.norteto.model.metadata.ViewExtension;
import net.sf.norteto.model.metadata.ViewType;

public class ViewExtensionOverlay extends ExtensionOverlay implements ViewExtension {

    protected ViewExtensionOverlay() {
    }

    public final native String getName() /*-{
        return this.name;
    }-*/;

    public final native void setName(String name) /*-{
        this.name = name;
    }-*/;

    @Override
    public final native String getContent() /*-{
        return this.content;
    }-*/;

    public final native void setContent(String content) /*-{
        this.content = content;
    }-*/;

    /**
     * Converts the stored type string to ViewType on every call; the raw string stays in the JS
     * object.
     */
    @Override
    public final ViewType getType() {
        return ViewType.fromValue(getTypeInternal());
    }

    private final native String getTypeInternal() /*-{
        return this.type;
    }-*/;

    /**
     * Stores the enum's value() string so the property matches what getType converts back; a null
     * type is stored as null.
     */
    public final native void setType(ViewType type) /*-{
        this.type = type == null ? null : type.@net.sf.norteto.model.metadata.ViewType::value()();
    }-*/;

    /**
     * A missing or null submitAction falls back to BACK; other strings go through fromValue. For
     * example, setSubmitAction(null) stores null, and a later read then returns BACK rather than
     * null.
     */
    @Override
    public final SubmitAction getSubmitAction() {
        String submitAction = getSubmitActionInternal();
        if (submitAction == null) {
            return SubmitAction.BACK;
        } else {
            return SubmitAction.fromValue(submitAction);
        }
    }

    private final native String getSubmitActionInternal() /*-{
        return this.submitAction;
    }-*/;

    /**
     * Writes the enum's value() string, or null for a null argument, which reads back as BACK.
     */
    public final native void setSubmitAction(SubmitAction submitAction) /*-{
        this.submitAction = submitAction == null ? null : submitAction.@net.sf.norteto.model.metadata.SubmitAction::value()();
    }-*/;

    @Override
    public final native String getAction() /*-{
        return this.action;
    }-*/;

    public final native void setAction(String action) /*-{
        this.action = action;
    }-*/;

    @Override
    public final native String getDescription() /*-{
        return this.description;
    }-*/;

    public final native void setDescription(String description) /*-{
        this.description = description;
    }-*/;

    @Override
    public final native boolean isReadOnly() /*-{
        return this.readOnly;
    }-*/;

    public final native void setReadOnly(boolean readOnly) /*-{
        this.readOnly = readOnly;
    }-*/;

    @Override
    public final native boolean isDisabled() /*-{
        return this.disabled;
    }-*/;

    public final native void setDisabled(boolean disabled) /*-{
        this.disabled = disabled;
    }-*/;

}
