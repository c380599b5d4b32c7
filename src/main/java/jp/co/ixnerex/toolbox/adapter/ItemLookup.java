/*
 * Maps an item back to its adapter position by chaining steps over the Bundle returned by
 * item.k(). The predicates NonEmptyBundle and NonNegativeIndex are passed to d, and the mappings
 * EntryIndex and IndexOf to a, in that order.
 */
package jp.co.ixnerex.toolbox.adapter;

import scala.ac;
import scala.ap;

public final class ItemLookup extends scala.e.f implements ap {

    /**
     * Package-visible so EntryIndex can reach the adapter's entries().
     */
    final ImmutableFragmentAdapter.AdapterBase adapter;

    public ItemLookup(ImmutableFragmentAdapter.AdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object apply(Object fragment) {
        final android.support.v4.a.i item = (android.support.v4.a.i) fragment;
        return ac.a(item.k())
                            .d(new NonEmptyBundle())
                            .a(new EntryIndex(this))
                            .d(new NonNegativeIndex())
                            .a(new IndexOf());
    }
}
