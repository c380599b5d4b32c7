/*
 * Static helpers that carry out TinyFragmentAdapter operations on the adapter passed as me. Every
 * change to the entry list ends in replaceEntries. That method moves the current list into the
 * before-snapshot, stores the new list and notifies the pager only when the two differ.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.support.v4.view.PagerAdapter;

import jp.co.ixnerex.toolbox.log.Logger;

import scala.ab;
import scala.ah;
import scala.bc;
import scala.collection.ac;
import scala.collection.immutable.an;
import scala.collection.immutable.x;

public abstract class TinyFragmentAdapterOps {

	public static int indexBefore(final TinyFragmentAdapter me, int position) {
		// The lookup uses the previous snapshot, not the current entries, so it reflects the
		// layout before the last swap.
		return Sections.IdTotal.sumIds((ab) me.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore().lift().apply(position));
	}

	public static int appendItem(final TinyFragmentAdapter me, Sections.Section section) {
		final scala.collection.ab entries = me.entries();
		final Logger logger = Logger.of("TinyFragmentAdapter", me);
		logger.debug(new an(ah.a("addItem( %s ): entries=%s")).format(ah.a((Object) new Object[]{section, entries})));
		// The returned id is entries.g() read before the append, from the list as it was on entry.
		final int id = entries.g();
		me.swapEntries((scala.collection.ab) entries.b(section, ac.MODULE$.a));
		return id;
	}

	public static scala.collection.ab replaceEntries(final TinyFragmentAdapter me, final scala.collection.ab newer) {
		// The current list is saved into mBefore before being overwritten. Reversing these two
		// steps would lose the old list.
		me.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore_$eq(me.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries());
		me.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries_$eq(newer);
		final scala.collection.ab before = me.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore();
		// Null-safe comparison: a change from null to a list, or between unequal lists, triggers
		// notifyDataSetChanged. Equal lists leave the pager untouched. me must also be a
		// PagerAdapter.
		if (before == null ? newer != null : !before.equals(newer)) {
			final PagerAdapter pager = (PagerAdapter) me;
			pager.notifyDataSetChanged();
		}
		return me.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore();
	}

	/**
	 * Resets both snapshots to fresh values without notifying the pager.
	 */
	public static void clearEntries(final TinyFragmentAdapter me) {
		me.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore_$eq((scala.collection.ab) bc.MODULE$.a.a(x.MODULE$));
		me.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries_$eq((scala.collection.ab) bc.MODULE$.a.a(x.MODULE$));
	}

	@SuppressWarnings("unchecked")
	public static ab removeEntryAt(final TinyFragmentAdapter me, final int index) {
		final scala.collection.ab entries = me.entries();
		// The entries read here are the snapshot handed to RemoveEntryFunction.
		return ((ab) entries.lift().apply(index)).a(new RemoveEntryFunction(me, entries, index));
	}

	public static ab removeItem(final TinyFragmentAdapter me, Sections.Section section) {
		// The index from entries().e(section) goes straight to removeAt.
		return me.removeAt(me.entries().e(section));
	}

}
