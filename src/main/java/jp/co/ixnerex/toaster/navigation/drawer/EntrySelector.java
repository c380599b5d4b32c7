/*
 * Maps a section to the boolean from DrawerController.selectEntry; the click listener runs it on
 * the tapped element's data key before ItemClickAction.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;
import scala.e.f;

public final
class EntrySelector extends f implements ap {
	private final
	DrawerController controller;

	public
	EntrySelector(DrawerController controller) {
		this.controller = controller;
	}

	@Override
	public Object apply(Object o) {
		Section entry = (Section) o;
		return controller.selectEntry(entry);
	}
}
