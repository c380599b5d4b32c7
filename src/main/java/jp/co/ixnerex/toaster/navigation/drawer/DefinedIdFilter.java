/*
 * Same id test as ApplyIdFilter, used by EntryTitleMatcher.isDefinedAt; the two must keep the same
 * comparison so isDefinedAt agrees with when applyOrElse returns a title.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;
import scala.e.f;

public final
class DefinedIdFilter extends f implements ap {
	private final
	EntryTitleMatcher owner;

	public
	DefinedIdFilter(EntryTitleMatcher owner) {
		this.owner = owner;
	}

	@Override
	public Object apply(Object o) {
		return apply((Section) o);
	}

	public boolean apply(Section entry) {
		return entry.id() == owner.id;
	}
}
