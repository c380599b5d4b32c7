/*
 * Casts its argument to a View and returns the child found under the observer's viewId, which is
 * null when findViewById finds no match.
 */
package jp.co.ixnerex.toaster.pager;

import android.view.View;

import jp.co.ixnerex.toaster.pager.PagerHost.DataChangeObserver;

import scala.ap;

public final class FindViewFunction extends scala.e.f implements ap {

    private final DataChangeObserver observer;

    public FindViewFunction(DataChangeObserver observer) {
        this.observer = observer;
    }

    @Override
    public final Object apply(Object v) {
        View view = (View) v;
        return view.findViewById(observer.viewId);
    }

}
