/*
 * Enumeration extension overlay exposing its list items as business-object metadata. It extends
 * the shared base directly, not the extension overlay.
 */
package net.sf.norteto.model.overlay;

import com.google.gwt.core.client.JsArray;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.BusinessObjectMetadata;
import net.sf.norteto.model.metadata.EnumerationExtension;
import net.sf.norteto.model.overlay.impl.TypeReportableImpl;

public class EnumerationExtensionOverlay extends TypeReportableImpl implements EnumerationExtension {

    protected EnumerationExtensionOverlay() {
    }

    /**
     * Copies the JS "listItems" array into a fresh ArrayList on each call.
     */
    @Override
    public final List<BusinessObjectMetadata> getListItems() {
        JsArray<BusinessObjectMetadataOverlay> jsListItems = processArray("listItems");
        return populateListFromJsArray(new ArrayList<BusinessObjectMetadata>(), jsListItems);
    }

}
