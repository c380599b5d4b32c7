/*
 * Matches drawer elements whose data key carries a section with the given id and yields that
 * element's title. isDefinedAt and applyOrElse run the same id test, through DefinedIdFilter and
 * ApplyIdFilter. On a non-match, applyOrElse hands the element to the fallback instead.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import scala.ap;
import scala.e.s;
import scala.l;

public final
class EntryTitleMatcher extends s<DrawerListElement, String> implements ap {
	public final
	int id;

	public
	EntryTitleMatcher(EntryPagerAdapter pager, int id) {
		this.id = id;
	}

	@Override
	public boolean isDefinedAt(DrawerListElement entry) {
		return entry.getDataKey().e(new DefinedIdFilter(this));
	}

	@Override
	public <A1 extends DrawerListElement, B1> B1 applyOrElse(A1 element, l<A1, B1> fallback) {
		return element.getDataKey().e(new ApplyIdFilter(this)) ? (B1) element.title : fallback.apply(element);
	}
}
