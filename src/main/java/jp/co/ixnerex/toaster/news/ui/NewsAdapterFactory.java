/*
 * Builds a new NewsAdapter from the value it receives; reloadItems uses it to create the list's
 * adapter.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.support.v4.a.j;

import scala.ap;

public final class NewsAdapterFactory extends scala.e.f implements ap {

    @Override
    public final Object apply(Object o) {

        j activity = (j)o;
        return new NewsAdapter(activity);
    }
}
