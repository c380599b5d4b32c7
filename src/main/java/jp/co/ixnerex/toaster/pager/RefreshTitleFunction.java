package jp.co.ixnerex.toaster.pager;

import android.os.Handler;

import scala.ap;

/**
 * Posts the adapter's change notice to the UI handler (the argument).
 */
public final class RefreshTitleFunction extends scala.e.f implements ap {

    private final TitlePagerAdapter adapter;

    public RefreshTitleFunction(TitlePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object apply(Object handler) {
        return ((Handler) handler).post(adapter.notifyDataSetChangedRunner());
    }

}
