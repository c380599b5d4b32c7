/*
 * Opens the news screen through the intent that NavigationIntents builds, and waits for the feed
 * served from a temporary folder to fill the list. It then opens the first entry in a WebView and
 * checks that the entry is stored as read while the second stays unread, and that back returns to
 * the list. The find helper walks the view tree depth-first and returns only visible views, so the
 * test can tell which of the list and the page is on screen.
 */
package jp.co.ixnerex.toaster.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.NavigationIntents;
import jp.co.ixnerex.toaster.news.feed.FeedStoreFactory;
import jp.co.ixnerex.toaster.news.feed.NewsEntry;
import jp.co.ixnerex.toaster.news.feed.NewsFeed;
import jp.co.ixnerex.toaster.news.service.NewsReceiverTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;


@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    /**
     * Checks a view before its children and returns the first visible match in tree order. It
     * returns null when none is visible.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void refreshFillsTheListAndAnOpenedEntryIsShownAndMarkedRead() throws Exception {
        Files.write(new File(folder.getRoot(), "feed.xml").toPath(), NewsReceiverTest.FEED.getBytes("UTF-8"));
        HttpServer server = StandInServer.start(folder.getRoot(), 8765);
        Application app = RuntimeEnvironment.getApplication();
        // openNews only starts an activity. The recorded intent is then built for real, so the
        // test runs whichever class it names.
        new NavigationIntents.IntentFactory(app).openNews();
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = null;
        try {
            // The list is hidden behind its empty text until the refresh thread has stored the feed.
            for (int i = 0; i < 100 && (list == null || list.getAdapter().getCount() == 0); i++) {
                // Each pass runs posted main-thread work, sleeps 100 ms for the refresh thread,
                // and searches again, for at most 100 passes.
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
                list = find(activity.findViewById(R.id.news_container), ListView.class);
            }
        } finally {
            // The server stops before the assertions, so by then the feed has to be stored.
            server.stop(0);
        }
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("First", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Clicks position 0, which holds "First" per the check above. Delayed UI tasks are run so
        // that the page can replace the list.
        list.performItemClick(row, 0, 0);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        WebView page = find(activity.findViewById(R.id.news_container), WebView.class);
        assertEquals("http://127.0.0.1:8765/1.html", page.getUrl());
        // onPageFinished is called by hand, and the stored feed is read after it. Entry 0 must
        // then be read and entry 1 still unread.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        NewsFeed stored = FeedStoreFactory.MODULE$.create(app).readFeed();
        assertFalse(((NewsEntry) stored.entries.i(0)).isUnread());
        assertTrue(((NewsEntry) stored.entries.i(1)).isUnread());
        // After back is pressed and the looper idles, no visible WebView remains, and the visible
        // list still holds both entries.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertEquals(null, find(activity.findViewById(R.id.news_container), WebView.class));
        assertEquals(2, find(activity.findViewById(R.id.news_container), ListView.class).getAdapter().getCount());
    }
}
