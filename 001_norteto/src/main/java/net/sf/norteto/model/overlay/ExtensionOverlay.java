/*
 * Base overlay for extension metadata; it has no properties of its own, and the concrete extension
 * overlays add theirs.
 */
package net.sf.norteto.model.overlay;

import net.sf.norteto.model.metadata.Extension;
import net.sf.norteto.model.overlay.impl.TypeReportableImpl;

public class ExtensionOverlay extends TypeReportableImpl implements Extension {

    protected ExtensionOverlay() {
    }

}
