package net.sf.norteto.presentation.activity.model;

import java.util.List;

import net.sf.norteto.model.metadata.Extension;
import net.sf.norteto.model.overlay.impl.TypeReportableImpl;
import net.sf.norteto.model.shared.ModelSupport;

/**
 * Finds extensions by the "@type" the server wrote on each of them: the simple name of the
 * metadata interface.
 */
public class ClientModelSupport implements ModelSupport {

	@Override
	public Extension findExtension(List<Extension> extensions, Class<? extends Extension> type) {
		for (Extension extension : extensions) {
			if (type.getSimpleName().equals(((TypeReportableImpl) extension).reportType())) {
				return extension;
			}
		}
		return null;
	}
}
