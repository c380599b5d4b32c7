/*
 * Checks how updateFeed merges a new copy of a feed with the stored one. Visit marks are carried
 * over by entry id when the feed id is the same, and dropped when it differs. The feed and entry
 * helpers build values with fixed feed fields, so the stored feed can be compared with equals.
 */
package jp.co.ixnerex.toaster.news.service;

import static org.junit.Assert.assertEquals;

import jp.co.ixnerex.toaster.news.feed.NewsEntry;
import jp.co.ixnerex.toaster.news.feed.NewsFeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scala.aa;
import scala.ah;
import scala.collection.immutable.p;

@RunWith(RobolectricTestRunner.class)
public class NewsStoreTest {

    private static NewsFeed feed(String id, NewsEntry... entries) {
        return new NewsFeed(500L, id, "News", "http://127.0.0.1:8765/", p.b(ah.a((Object[]) entries)));
    }

    private static NewsEntry entry(String id, String title, long updated, long visited) {
        return new NewsEntry(updated, id, title, id + ".html", (scala.ab) aa.MODULE$, visited);
    }

    @Test
    public void updateKeepsWhatWasReadOfTheSameFeedOnly() {
        NewsStore store = NewsManager.create(RuntimeEnvironment.getApplication());
        store.updateFeed(scala.ac.a(feed("urn:feed", entry("a", "A", 100L, 150L), entry("b", "B", 200L, 0L))));

        // Entry "a" comes back with a new title and update time but keeps its visit mark of 150.
        // "b" is missing from the new feed and is gone, and "c" keeps 0.
        store.updateFeed(scala.ac.a(feed("urn:feed", entry("c", "C", 300L, 0L), entry("a", "A again", 400L, 0L))));
        assertEquals(feed("urn:feed", entry("c", "C", 300L, 0L), entry("a", "A again", 400L, 150L)),
            store.getFeedStore().readFeed());

        // Under "urn:other", entry "a" keeps a visit mark of 0, so marks are matched only within
        // the same feed id.
        store.updateFeed(scala.ac.a(feed("urn:other", entry("a", "A", 400L, 0L))));
        assertEquals(feed("urn:other", entry("a", "A", 400L, 0L)), store.getFeedStore().readFeed());
    }
}
