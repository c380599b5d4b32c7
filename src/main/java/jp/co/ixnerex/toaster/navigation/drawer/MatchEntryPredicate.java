/*
 * Reference test between a value and the EntryIndexLookup's section; an equal but distinct object
 * does not match.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import scala.ap;
import scala.e.f;

public final
class MatchEntryPredicate extends f<Object, Object> implements ap {
	private final
	EntryIndexLookup owner;

	public
	MatchEntryPredicate(EntryIndexLookup entryIndexLookup) {
		owner = entryIndexLookup;
	}

	@Override
	public Object apply(Object el) {
		return owner.entry == el;
	}
}
