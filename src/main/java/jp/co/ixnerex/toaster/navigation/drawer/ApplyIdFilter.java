/*
 * Tests whether a section's int id equals the id held by an EntryTitleMatcher;
 * EntryTitleMatcher.applyOrElse uses this test to decide whether to return an element's title.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;
import scala.e.f;

public final
class ApplyIdFilter extends f implements ap {
	private final
	EntryTitleMatcher owner;

	public
	ApplyIdFilter(EntryTitleMatcher owner) {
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
