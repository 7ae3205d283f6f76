/*
 * Returns the first extension, in list order, that is an instance of the requested type.
 */
package net.sf.norteto.presentation.model;

import java.util.List;

import net.sf.norteto.model.metadata.Extension;
import net.sf.norteto.model.shared.ModelSupport;

/**
 * Finds extensions by the class of the objects the server built.
 */
public class ServerModelSupport implements ModelSupport
{

    @Override
    public Extension findExtension(List<Extension> extensions, Class<? extends Extension> type)
    {
        for (Extension extension : extensions)
        {
            // isInstance also accepts subclasses and implementations of the type, so the order of
            // the list decides between several matches.
            if (type.isInstance(extension))
            {
                return extension;
            }
        }
        // Reached for an empty list or when nothing matches.
        return null;
    }
}
