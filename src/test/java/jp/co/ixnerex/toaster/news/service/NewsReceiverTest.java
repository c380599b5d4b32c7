package jp.co.ixnerex.toaster.news.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import jp.co.ixnerex.toaster.news.feed.FeedStoreFactory;
import jp.co.ixnerex.toaster.news.feed.NewsFeed;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import scala.c_2;
import scala.e.y;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsReceiverTest {
    /**
     * Both entry links use the host and port the server listens on. One entry's updated value
     * carries a time and an offset, and the other has only a date, so the parser has to accept
     * both forms.
     */
    public static final String FEED = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
        + "<feed xmlns=\"http://www.w3.org/2005/Atom\"><id>urn:feed</id><title>News</title>"
        + "<link href=\"http://127.0.0.1:8765/\"/><updated>2026-12-01T10:00:00Z</updated>"
        + "<entry><id>urn:e1</id><title>First</title><link href=\"http://127.0.0.1:8765/1.html\"/>"
        + "<updated>2026-12-01T10:00:00+09:00</updated><summary>One</summary></entry>"
        + "<entry><id>urn:e2</id><title>Second</title><link href=\"http://127.0.0.1:8765/2.html\"/>"
        + "<updated>2026-11-30</updated></entry></feed>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final Context context = RuntimeEnvironment.getApplication();
    final NewsStore store = NewsManager.create(context);

    /** Asks for a refresh as NewsServiceLauncher does and waits for the next one to be scheduled; gives its delay. */
    private long refresh() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Removes the next pending alarm first, so the peek below waits for the alarm that this
        // request schedules.
        alarms.getNextScheduledAlarm();
        HttpServer server = StandInServer.start(folder.getRoot(), 8765);
        try {
            store.clearStore();
            // Polls up to 100 times with 100 ms sleeps, about ten seconds. Each pass idles the
            // main looper so that work posted from the refresh thread can run.
            for (int i = 0; i < 100 && alarms.peekNextScheduledAlarm() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
        } finally {
            server.stop(0);
        }
        // The delay is measured from now, after the wait, so it comes out slightly under the
        // scheduled interval; assertAbout allows for that.
        return alarms.peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
    }

    private static void assertAbout(long expected, long actual) {
        // Accepts values from just over one minute below expected up to expected itself. For
        // example, with 86400000 any delay above 86340000, up to 86400000, passes.
        assertTrue(actual + " is not about " + expected, actual > expected - 60000L && actual <= expected);
    }

    @Test
    public void refreshStoresTheServedFeedAndComesBackADayLater() throws Exception {
        Files.write(new File(folder.getRoot(), "feed.xml").toPath(), FEED.getBytes("UTF-8"));
        long next = refresh();
        NewsFeed feed = FeedStoreFactory.MODULE$.create(context).readFeed();
        assertEquals("News", feed.title);
        assertEquals(2, feed.entries.length());
        assertEquals(1796086800000L, feed.entries.s().updated);
        // 86400000 ms is one day.
        assertAbout(86400000L, next);
    }

    @Test
    public void failuresAreRetriedAfterTheirIntervalAndStaleMarksBackOffTenMinutes() throws Exception {
        // No feed.xml is written here, so the download fails. The retry is expected after 10800000
        // ms, three hours, and the newest event pair is ErrorDownload.
        assertAbout(10800000L, refresh());
        assertEquals(store.events.ErrorDownload(), store.sortedEventPairs().e());

        // With no active network the refresh records NoNetwork and schedules the next attempt a
        // full day later.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertAbout(86400000L, refresh());
        assertEquals(store.events.NoNetwork(), store.sortedEventPairs().e());

        // 90000000 ms is 25 hours, a day and an hour. A Downloaded mark that old is expected to
        // give a next time about 600000 ms, ten minutes, from now.
        long dayAndHourAgo = System.currentTimeMillis() - 90000000L;
        assertAbout(600000L, y.f(new NewsStore.BackoffTimeFunction(store, store.events.Downloaded()).apply(dayAndHourAgo)) - System.currentTimeMillis());
    }
}
