/*
 * Builds the main screen on one section, chosen by the intent's "tag" extra, and finds that
 * section's web fragment by class through the fragment tree. It checks that the fragment's WebView
 * opened the expected first URL. It then saves the fragment's state with two history entries and
 * adds a fresh instance built from that state. The copy must show the later URL. Both tests run
 * this one helper and differ only in tag, fragment class and URLs.
 */
package jp.co.ixnerex.toaster.browser;

import static org.junit.Assert.assertEquals;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.webkit.WebView;

import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;
import jp.co.ixnerex.toolbox.scala.webkit.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The browser section (TabBrowserFragment's portal tabs, each a BrowserFragment) and the help section
 * (WebFragment) of the main screen load their URLs; a page's saved state brings back the page it was on.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {

    /**
     * Depth-first: a fragment that matches is returned at once, and only a fragment that doesn't
     * match has its child fragments searched, before its next sibling is tried. Null when nothing
     * in the tree matches.
     */
    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void loadsAndRestores(String tag, Class<? extends Fragment> type, String home, String next) throws Exception {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("tag", tag)).setup().get();
        // Lets the fragment transactions and loads that setup posted run, so the section's
        // fragment exists when searched.
        ShadowLooper.idleMainLooper();
        Fragment page = find(activity.getFragmentManager(), type);
        WebView view = ((WebViewFragment) page).getWebView();
        assertEquals(home, view.getUrl());
        // Under Robolectric a WebView keeps no history of its own: the page's navigation gives it.
        Shadows.shadowOf(view).pushEntryToHistory(home);
        // The later entry is pushed last, so it is the page that the saved state should bring
        // back.
        Shadows.shadowOf(view).pushEntryToHistory(next);
        Fragment.SavedState state = page.getFragmentManager().saveFragmentInstanceState(page);
        // The copy gets the original's arguments, so it is set up like the original.
        // setInitialSavedState only takes effect before the fragment is added.
        Fragment copy = type.newInstance();
        copy.setArguments(page.getArguments());
        copy.setInitialSavedState(state);
        // commitNow adds the copy at once rather than on a later looper turn.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, copy).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(next, ((WebViewFragment) copy).getWebView().getUrl());
    }

    @Test
    public void browserSectionLoadsTheStoreAndRestoresItsPage() throws Exception {
        loadsAndRestores("BROWSER", BrowserFragment.class, "http://127.0.0.1:8765/store/index.html", "http://127.0.0.1:8765/store/item.html");
    }

    @Test
    public void helpLoadsItsPageAndRestoresIt() throws Exception {
        loadsAndRestores("HELP", WebFragment.class, "http://127.0.0.1:8765/help.html", "http://127.0.0.1:8765/help2.html");
    }
}
