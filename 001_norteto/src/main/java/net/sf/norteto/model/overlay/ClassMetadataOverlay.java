/*
 * Class metadata overlay adding an attribute list to the common business-object fields.
 */
package net.sf.norteto.model.overlay;

import com.google.gwt.core.client.JsArray;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.ClassMetadata;

public class ClassMetadataOverlay extends BusinessObjectMetadataOverlay implements ClassMetadata {

    protected ClassMetadataOverlay() {
    }

    /**
     * Copies the elements of the JS "attributes" array into a new ArrayList on every call, so
     * callers each get their own list.
     */
    @Override
    public final List<AttributeMetadata> getAttributes() {
        JsArray<AttributeMetadataOverlay> jsAttributes = processArray("attributes");
        return populateListFromJsArray(new ArrayList<AttributeMetadata>(), jsAttributes);
    }

}
