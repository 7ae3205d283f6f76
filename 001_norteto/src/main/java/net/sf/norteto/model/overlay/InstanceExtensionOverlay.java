/*
 * Extension overlay whose instances are attribute metadata entries.
 */
package net.sf.norteto.model.overlay;

import com.google.gwt.core.client.JsArray;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.InstanceExtension;

public class InstanceExtensionOverlay extends ExtensionOverlay implements InstanceExtension {

    protected InstanceExtensionOverlay() {
    }

    /**
     * Reads the JS "instances" array as attribute metadata overlays and copies them into a new
     * ArrayList on each call.
     */
    @Override
    public final List<AttributeMetadata> getInstances() {
        JsArray<AttributeMetadataOverlay> jsInstances = processArray("instances");
        return populateListFromJsArray(new ArrayList<AttributeMetadata>(), jsInstances);
    }

}
