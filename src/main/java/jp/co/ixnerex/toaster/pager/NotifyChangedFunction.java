/*
 * Function object that takes no argument and returns nothing. Running it calls
 * notifyDataSetChanged on the adapter captured at construction.
 */
package jp.co.ixnerex.toaster.pager;

import scala.ap;

/**
 * Tells the adapter's observers that its pages changed.
 */
public final class NotifyChangedFunction extends scala.e.d implements ap {

    private final TitlePagerAdapter adapter;

    public NotifyChangedFunction(TitlePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void apply$mcV$sp() {
        adapter.notifyDataSetChanged();
    }

}
