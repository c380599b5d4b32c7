/*
 * Maps a drawer element to ac.a of its data key; refreshEntries uses it to derive the pager's
 * sections from the drawer elements.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import scala.ac;
import scala.ap;
import scala.e.f;

public final
class EntryKeyFunction extends f implements ap {
	@Override
	public Object apply(Object o) {
		DrawerListElement e = (DrawerListElement) o;
		return ac.a(e.getDataKey());
	}
}
