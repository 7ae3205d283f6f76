/*
 * Contract for a presentation control with visible and enabled flags, filled from a GraphReader by
 * bind and written to a GraphWriter by unbind.
 */
package net.sf.norteto.presentation.control;

import net.sf.norteto.graph.GraphReader;
import net.sf.norteto.graph.GraphWriter;

public interface Control {

	public boolean isVisible();

	public void setVisible(boolean isVisible);

	public boolean isEnabled();

	public void setEnabled(boolean isEnabled);

	public void bind(GraphReader reader);

	public void unbind(GraphWriter writer);
}
