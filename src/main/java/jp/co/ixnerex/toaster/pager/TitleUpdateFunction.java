/*
 * Casts its argument to android.support.v7.app.c and works on the object returned by its c(). When
 * showTitle is true, the pager's title for position 0 is passed to a; otherwise the observer's
 * position is passed to c. refreshVisibility builds it with showTitle true exactly when the
 * adapter count is 1.
 */
package jp.co.ixnerex.toaster.pager;

import android.support.v4.view.p;

import jp.co.ixnerex.toaster.pager.PagerHost.DataChangeObserver;
import jp.co.ixnerex.toolbox.adapter.PagerAdapters;

import scala.ap;
import scala.e.x;

public final class TitleUpdateFunction extends scala.e.f implements ap {

    private final PagerAdapters.SectionedProxy pager;
    private final boolean showTitle;
    private final DataChangeObserver observer;

    public TitleUpdateFunction(DataChangeObserver observer, PagerAdapters.SectionedProxy pager, boolean showTitle) {
        this.observer = observer;
        this.pager = pager;
        this.showTitle = showTitle;
    }

    @Override
    public final Object apply(Object dialog) {
        android.support.v7.app.c activity = (android.support.v7.app.c) dialog;
        android.support.v7.app.a_2 action = activity.c();
        if (showTitle) {
            // The pager must also be a p for this cast; position 0 is read because with one page
            // it is the only one.
            action.a(((p) pager).getPageTitle(0));
        } else {
            action.c(observer.position);
        }
        return x.a;
    }

}
