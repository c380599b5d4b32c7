/*
 * A function built by removeEntryAt that ignores its argument. It rebuilds the adapter's entry
 * list from the snapshot and index captured at construction, then returns that index, boxed.
 */
package jp.co.ixnerex.toolbox.adapter;

import jp.co.ixnerex.toolbox.log.Logger;

import scala.ah;
import scala.ap;
import scala.collection.aa;
import scala.collection.ab;
import scala.collection.ac;
import scala.collection.ck;
import scala.collection.immutable.an;

// Drops the entry at the index from the adapter and yields that index.
public final class RemoveEntryFunction extends scala.e.f implements ap {

	private final TinyFragmentAdapter adapter;
	/**
	 * Snapshot of the entry list taken when the function was built, not read again at apply time.
	 */
	private final ab entries;
	private final int index;

	public RemoveEntryFunction(final TinyFragmentAdapter adapter, final ab entries, int index) {
		this.adapter = adapter;
		this.entries = entries;
		this.index = index;
	}

	@Override
	public Object apply(Object o) {
		final Logger logger = Logger.of("TinyFragmentAdapter", adapter);
		logger.debug(new an(ah.a("removeAt( %s ): entries=%s")).format(ah.a((Object) new Object[]{Integer.valueOf(index), entries})));
		// Both pieces come from the captured snapshot: entries.b(index) and entries.c(index + 1).
		// Combining them and passing the result to swapEntries lets the adapter compare old and
		// new lists.
		final ck removed = (ck) entries.b(index);
		adapter.swapEntries((ab) removed.a((aa) entries.c(index + 1), ac.MODULE$.a));
		return index;
	}

}
