/*
 * Given a Handler, posts a PostedRefresh to it, converted to a Runnable, so that the list reload
 * runs on that handler's thread. The PreferenceListener is kept so PostedRefresh can reach back
 * through it.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.os.Handler;

import jp.co.ixnerex.toolbox.dialog.host.RunnableConverter;

import scala.ap;

public final class HandlerPoster extends scala.e.f implements ap {
    public static final long serialVersionUID = 0L;

    private final PreferenceListener outer;

    public HandlerPoster(PreferenceListener outer) {

        // Null is rejected here because PostedRefresh later follows this link without a check.
        if (outer == null) {
            throw new NullPointerException();
        }
        this.outer = outer;
    }

    @Override
    public final Object apply(Object handler) {

        return apply((Handler)handler);
    }

    /**
     * Returns Handler.post's result, which is false when the message could not be queued.
     */
    public final boolean apply(Handler handler) {

        return handler.post(RunnableConverter.toRunnable(
                new PostedRefresh(this)));
    }

    public final PreferenceListener jp$co$ixnerex$toaster$news$activity$NewsListFragment$$anon$$anonfun$$$outer() {

        return outer;
    }
}
