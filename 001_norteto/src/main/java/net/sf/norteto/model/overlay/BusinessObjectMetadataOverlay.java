/*
 * Base overlay for business-object metadata: JSNI accessors read and assign the name, label,
 * abbreviation, description and type properties of the underlying JavaScript object directly. The
 * attribute and class metadata overlays extend it to share these fields.
 */
package net.sf.norteto.model.overlay;

import net.sf.norteto.model.metadata.BusinessObjectMetadata;
import net.sf.norteto.model.overlay.impl.TypeReportableImpl;

public class BusinessObjectMetadataOverlay extends TypeReportableImpl implements
        BusinessObjectMetadata {

    /**
     * Protected and empty; instances are obtained from JS data, not created with new.
     */
    protected BusinessObjectMetadataOverlay() {
    }

    @Override
    public final native String getName() /*-{
		return this.name;
	}-*/;

    public final native void setName(String name)  /*-{
		this.name = name;
	}-*/;
    
    @Override
	public final native String getLabel() /*-{
		return this.label;
	}-*/;

	public final native void setLabel(String label) /*-{
		this.label = label;
	}-*/;

	public final native String getAbbreviation() /*-{
		return this.abbreviation;
	}-*/;

	public final native void setAbbreviation(String abbreviation)  /*-{
		this.abbreviation = abbreviation;
	}-*/;

	public final native String getDescription() /*-{
		return this.description;
	}-*/;

	public final native void setDescription(String description)  /*-{
		this.description = description;
	}-*/;

    /**
     * Returns the raw type string unchanged; unlike the view extension overlay, there is no enum
     * mapping.
     */
    public final native String getType() /*-{
        return this.type;
    }-*/;

    public final native void setType(String type) /*-{
        this.type = type;
    }-*/;

}
