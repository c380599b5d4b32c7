/*
 * Stores a feed of three entries, runs NewsNotifier once, and checks the notification posted under
 * id 1. Its number must be the unread count, and sending its content intent must start an activity
 * whose "tag" extra is "NEWS".
 */
package jp.co.ixnerex.toaster.news.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import jp.co.ixnerex.toaster.news.feed.NewsEntry;
import jp.co.ixnerex.toaster.news.feed.NewsFeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import scala.aa;
import scala.ah;
import scala.collection.immutable.p;

@RunWith(RobolectricTestRunner.class)
public class NewsNotifierTest {

    @Test
    public void notifiesTheUnreadCountAndItsTapOpensTheNews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewsStore store = NewsManager.create(app);
        // The first constructor argument is the update time and the last is the visit time. "Read"
        // was visited at 200, after its update at 100. "New" was never visited. "Changed" was
        // updated at 500, after its visit at 400. The expected count of 2 means an entry updated
        // after its last visit counts as unread again.
        NewsEntry read = new NewsEntry(100L, "urn:e1", "Read", "1.html", (scala.ab) aa.MODULE$, 200L);
        NewsEntry unread = new NewsEntry(300L, "urn:e2", "New", "2.html", (scala.ab) aa.MODULE$, 0L);
        NewsEntry updated = new NewsEntry(500L, "urn:e3", "Changed", "3.html", (scala.ab) aa.MODULE$, 400L);
        store.updateFeed(scala.ac.a(new NewsFeed(500L, "urn:feed", "News", "http://127.0.0.1:8765/",
            p.b(ah.a(new Object[] {read, unread, updated})))));

        new NewsNotifier(store).run();

        // "notification" is the name of the notification system service.
        Notification shown = shadowOf((NotificationManager) app.getSystemService("notification")).getNotification(1);
        assertEquals(2, shown.number);
        shown.contentIntent.send();
        // Sending the content intent starts the activity through the main looper, so the looper is
        // idled before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("NEWS", started.getStringExtra("tag"));
    }
}
