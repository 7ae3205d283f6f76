/*
 * A control that also holds child controls, listed or looked up by name.
 */
package net.sf.norteto.presentation.control;

import java.util.List;

public interface ControlContainer extends Control {

	public Control findControlByName(String name);

	public List<Control> getControls();
}
