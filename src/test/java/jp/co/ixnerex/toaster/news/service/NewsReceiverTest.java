package jp.co.ixnerex.toaster.news.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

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

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsReceiverTest {
    static final String FEED = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
        + "<feed xmlns=\"http://www.w3.org/2005/Atom\"><id>urn:feed</id><title>News</title>"
        + "<link href=\"http://127.0.0.1:8765/\"/><updated>2026-12-01T10:00:00Z</updated>"
        + "<entry><id>urn:e1</id><title>First</title><link href=\"http://127.0.0.1:8765/1.html\"/>"
        + "<updated>2026-12-01T10:00:00+09:00</updated><summary>One</summary></entry>"
        + "<entry><id>urn:e2</id><title>Second</title><link href=\"http://127.0.0.1:8765/2.html\"/>"
        + "<updated>2026-11-30</updated></entry></feed>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void refreshBroadcastStoresTheServedFeed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        Files.write(new File(folder.getRoot(), "feed.xml").toPath(), FEED.getBytes("UTF-8"));
        HttpServer server = StandInServer.start(folder.getRoot(), 8765);
        try {
            NewsManager.create(context).clearStore();
            for (int i = 0; i < 100 && alarms.peekNextScheduledAlarm() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
        } finally {
            server.stop(0);
        }
        NewsFeed feed = FeedStoreFactory.MODULE$.create(context).readFeed();
        assertEquals("News", feed.title);
        assertEquals(2, feed.entries.length());
        assertEquals(1796086800000L, feed.entries.s().updated);
        long next = alarms.peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(next > 86000000L && next <= 86400000L);
    }
}
