/*
 * Adds nothing to LeafView; ListViewFactory2 returns it as the list view.
 */
package net.sf.norteto.presentation.view.model;

public class TableView extends LeafView {

	public TableView() {

	}
}
