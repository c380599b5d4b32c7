/*
 * The body of the Runnable that HandlerPoster posts. When run, it follows the poster to its
 * PreferenceListener, goes on to that listener's outer object and calls reloadItems there, so the
 * list is rebuilt on the handler's thread.
 */
package jp.co.ixnerex.toaster.news.ui;

import scala.ap;
import scala.e.x;

public final class PostedRefresh extends scala.e.d implements ap {
    public static final long serialVersionUID = 0L;

    private final HandlerPoster poster;

    public PostedRefresh(HandlerPoster poster) {

        // Null is rejected up front because apply$mcV$sp follows this link without a check.
        if (poster == null) {
            throw new NullPointerException();
        }
        this.poster = poster;
    }

    @Override
    public final Object apply() {

        applyUnit();
        return x.a;
    }

    public final void applyUnit() {

        apply$mcV$sp();
    }

    @Override
    public final void apply$mcV$sp() {

        poster.jp$co$ixnerex$toaster$news$activity$NewsListFragment$$anon$$anonfun$$$outer().
                jp$co$ixnerex$toaster$news$activity$NewsListFragment$$anon$$$outer().
                reloadItems();
    }
}
