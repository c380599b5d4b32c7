/*
 * Maps a drawer element to whether its data key holds the lookup's section, compared by reference
 * through MatchEntryPredicate; DrawerController uses it to find the drawer row for a page.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;
import scala.e.f;
import scala.l;

public final
class EntryIndexLookup extends f implements ap {
	public final
	Section entry;

	public
	EntryIndexLookup(Section entry) {
		this.entry = entry;
	}

	@Override
	public Object apply(Object o) {
		return ((DrawerListElement) o).getDataKey().e((l<Section, Object>) (l) new MatchEntryPredicate(this));
	}
}
