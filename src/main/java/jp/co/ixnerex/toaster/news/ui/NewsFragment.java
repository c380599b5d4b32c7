/*
 * Hosts the news screen. On first creation it adds a NewsListFragment to the news container. Its
 * BrowserControls open a chosen entry by handing it to a BrowserFragment2 already in that
 * container or, if there is none, by running NewsEntryOpener to place a new one there. The last
 * opened entry is kept as the list that getEntries returns. The overridden c(boolean) and w() hand
 * off to ScreenTrackingHelper, while onVisibilityChanged and resumeFragment call the superclass
 * versions directly.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.os.Bundle;
import android.support.v4.a.i;
import android.support.v4.a.n;
import android.support.v4.a.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.browser.BrowserFragment2;
import jp.co.ixnerex.toaster.controller.BrowserOperation;
import jp.co.ixnerex.toolbox.adapter.FragmentHelper;
import jp.co.ixnerex.toolbox.adapter.FragmentHelpers;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.ext.analytics.google.ScreenTrackable;
import jp.co.ixnerex.toolbox.ext.analytics.google.ScreenTrackingHelper;

import scala.aa;
import scala.ab;
import scala.ac;
import scala.ap;
import scala.aq;
import scala.d.l;

public class NewsFragment extends i implements BrowserFragment2.NewsProvider, BrowserOperation.BrowserHolder, ScreenTrackable {

    @Override
    public final View a(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        return inflater.inflate(
                R.layout.news_container,
                container,
                false);
    }

    final int newsContainerId = R.id.news_container;

    /**
     * Starts as aa.MODULE$ cast to the entry type and is replaced each time openNewsEntry runs.
     */
    ab<NewsEntryRef> items = (ab<NewsEntryRef>) (ab) aa.MODULE$;

    @Override
    public final ab<NewsEntryRef> getEntries() {

        return items;
    }

    private final BrowserOperation.BrowserControls navigator = new BrowserOperation.BrowserControls() {

        // This fragment ignores requests to load a plain URL.
        @Override
        public final void loadUrl(String url) { }

        @Override
        public final void openNewsEntry(final NewsEntryRef entry) {

            NewsFragment fragment = NewsFragment.this;
            // The entry is recorded before the browser is looked up or created, so it is already
            // in place when getEntries is called.
            fragment.items = ac.a(entry);

            final FragmentHelper helper = FragmentHelpers.wrap(fragment.o());
            int containerId = fragment.newsContainerId;
            scala.d.i tag = l.a(BrowserFragment2.class);
            ComponentLookup.lookup();
            ab found = DialogRegistry.of(helper.manager.a(containerId)).castTo(tag);
            // reuse the browser already shown, else put one in the container
            if (found instanceof aq) {
                ((BrowserFragment2)((aq)found).a).openNewsEntry(entry);
            } else {
                helper.withTransaction(new NewsEntryOpener(fragment));
            }
        }
    };
    @Override
    public final BrowserOperation.BrowserControls getBrowser() {

        return navigator;
    }

    @Override
    public final boolean hasNext() {

        final n manager = o();
        // Calls c() on the manager and returns true only when its e() is above zero; otherwise it
        // does nothing and returns false.
        if (manager.e() > 0) {
            manager.c();
            return true;
        }
        return false;
    }

    @Override
    public final void c(Bundle savedInstanceState) {

        super.c(savedInstanceState);

        // Only a fresh creation adds the list. When the fragment is recreated from saved state,
        // adding it again would put a second NewsListFragment in the container.
        if (savedInstanceState != null) {
            return;
        }

        final NewsFragment self = this;

        final class ListFragmentAdder extends scala.e.f implements ap {
            @Override
            public final Object apply(Object transaction) {

                return ((t)transaction).a(
                        self.newsContainerId,
                        new NewsListFragment());
            }
        }

        final FragmentHelper helper = FragmentHelpers.wrap(self.o());
        helper.withTransaction(new ListFragmentAdder());
    }

    @Override
    public final void w() {

        ScreenTrackingHelper.resumeTracking(this);
    }

    @Override
    public final void trackScreenView() {

        ScreenTrackingHelper.trackScreen(this);
    }

    @Override
    public final void c(boolean isVisibleToUser) {

        ScreenTrackingHelper.setVisibility(this, isVisibleToUser);
    }

    @Override
    public final void onVisibilityChanged(boolean isVisibleToUser) {

        super.c(isVisibleToUser);
    }

    @Override
    public final void resumeFragment() {

        super.w();
    }
}
