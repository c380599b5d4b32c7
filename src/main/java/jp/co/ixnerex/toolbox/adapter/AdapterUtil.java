/*
 * Static helpers that carry out the operations of ImmutableFragmentAdapter.AdapterBase against its
 * entries() sequence of Sections. They count entries, build the item for an index, map an item
 * back to its position, move a pager to an entry, derive item ids and keep the stored primary
 * item. positionOf and setPrimaryItem both pass the incoming object through
 * DialogRegistry.of(...).castTo with a class tag for android.support.v4.a.i before they use it.
 * positionOf hands the cast result to ItemLookup, and NoPosition covers items that are not among
 * the entries.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.support.v4.view.v;
import android.view.ViewGroup;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;

import scala.aa;
import scala.ab;
import scala.aq;
import scala.e.y;

abstract public class AdapterUtil {

    public static int count(ImmutableFragmentAdapter.AdapterBase adapter) {
        return adapter.entries().length() ;
    }

    /**
     * Passes the cast item to ItemLookup through b(...) and gives NoPosition to a(...) as the
     * source of -2 for items not among the entries. y.e produces the int that is returned.
     */
    public static int positionOf(ImmutableFragmentAdapter.AdapterBase adapter, Object entry) {
        TypedOption castable = DialogRegistry.of(entry);
        scala.d.i tag = scala.d.l.a(android.support.v4.a.i.class);
        ComponentLookup.lookup();
        return y.e(castable.castTo(tag).b(new ItemLookup(adapter)).a(
                  new NoPosition()));
    }

    /**
     * Builds the item for a page by calling apply() on the Section stored at index in entries().
     */
    public static android.support.v4.a.i itemAt(ImmutableFragmentAdapter.AdapterBase adapter, int index) {
        return ((Sections.Section) adapter.entries().i(index)).apply();
    }

    public static void setPrimaryItem(ImmutableFragmentAdapter.AdapterBase adapter,
                                      ViewGroup container, int index, Object item) {
        // Calls the superclass setPrimaryItem first, then records the cast item as the current
        // primary item through the generated setter.
        adapter.jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$super$setPrimaryItem(
                container, index, item);
        TypedOption castable = DialogRegistry.of(item);
        scala.d.i tag = scala.d.l.a(android.support.v4.a.i.class);
        ComponentLookup.lookup();
        adapter.jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem_$eq(
                castable.castTo(tag));
    }

    public static boolean selectEntry(ImmutableFragmentAdapter.AdapterBase adapter, v pager,
                                      Object entry) {
        // optIndexOf resolves the entry, and SetCurrentItem, mapped over that result, moves the
        // pager to the found index. The returned boolean is f() of the mapped value.
        return adapter.optIndexOf(entry).a(new SetCurrentItem(pager)).f();
    }

    public static long itemId(ImmutableFragmentAdapter.AdapterBase adapter, int position) {
        // The Section at position, taken through lift(), goes to IdTotal.sumIds. That returns the
        // Section's id, or SectionDefaults.MODULE$.defaultId as the alternative.
        return Sections.IdTotal.sumIds(
                (ab<Sections.Section>) adapter.entries().lift().apply(position));
    }

    public static ab indexOfEntry(ImmutableFragmentAdapter.AdapterBase adapter, Object entry) {
        int index = adapter.entries().e(entry);
        // A negative result from e(entry) becomes aa.MODULE$, and any other index is wrapped, so
        // index 3 gives new aq(3).
        return (index < 0) ? aa.MODULE$ : (new aq<Integer>(index));
    }

    public static void clearPrimary(ImmutableFragmentAdapter.AdapterBase adapter) {
        // Resets the stored primary item to aa.MODULE$, the same value indexOfEntry returns for a
        // missing entry.
        adapter.jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem_$eq(
                (ab) aa.MODULE$);
    }
}
