/*
 * Given a transaction, calls its b with the fragment's news container id and a new
 * BrowserFragment2, then its a with the horizontal slide transit value and with a null name.
 * NewsFragment uses it when no browser is shown yet.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.support.v4.a.t;

import jp.co.ixnerex.toaster.browser.BrowserFragment2;
import jp.co.ixnerex.toolbox.scala.fragment.transition.FragmentTransitions;

import scala.ap;

public final class NewsEntryOpener extends scala.e.f implements ap {

    private final NewsFragment fragment;

    public NewsEntryOpener(NewsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object transaction) {

        return ((t)transaction).
                b(fragment.newsContainerId, new BrowserFragment2()).
                a(FragmentTransitions.SlideHorizontal.MODULE$.transit).
                a((String)null);
    }
}
