package net.sf.norteto.presentation.view;

import com.google.gwt.user.client.ui.Widget;

import net.sf.norteto.presentation.control.ValueChangeListener;

/**
 * The View root interface. 
 */
public interface View {
	/**
	 * Adds the specified view as a child of the current view.
	 * 
	 * @param view
	 *            the view to add
	 */
	public void add(View view);

	/**
	 * Removes the specified view from its current parent.
	 * 
	 * @param view
	 *            the view to be removed
	 */
	public void remove(View view);

	/**
	 * @return GWT's Widget
	 */
	public Widget getWidget();

	/**
	 * Reports an error on the particular and the entire form.
	 * 
	 * @param error the error to report.
	 */
	public void reportError(String error);

	/**
	 * Clears the error from the particular and the entire form.
	 */
	public void clearError();

	/**
	 * Enables/Disables the widget. Any widget can be attributed as Enabled/Disabled.
	 * 
	 * @param enabled
	 *            true to enable, false to disable 
	 */
	public void setEnabled(boolean enabled);

	/**
	 * Adds the specified Value Change listener.
	 * 
	 * @param listener the listener to add.
	 */
	public void addValueChangedListener(ValueChangeListener listener);

	/**
	 * Removes the specified Value Change listener.
	 * 
	 * @param listener the listener to remove.
	 */
	public void removeValueChangedListener(ValueChangeListener listener);
}
