/*
 * A LeafView subclass that adds nothing; its constructor is empty.
 */
package net.sf.norteto.presentation.view.model;

public class MenuItemView extends LeafView {

	public MenuItemView() {

	}
}
