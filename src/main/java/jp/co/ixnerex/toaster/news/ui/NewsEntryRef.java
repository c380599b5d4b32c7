/*
 * Points at one entry of a NewsFeed by its index. The browser uses it to get that entry's resolved
 * link, and PageHandler uses it to record a visit once the page has loaded. The reference keeps
 * the feed it was made from, and the store may hold a newer feed by the time the page loads.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.support.v4.a.j;
import android.webkit.WebView;

import jp.co.ixnerex.toaster.news.feed.EntryLabels;
import jp.co.ixnerex.toaster.news.feed.FeedSource;
import jp.co.ixnerex.toaster.news.feed.FeedSourceProvider;
import jp.co.ixnerex.toaster.news.feed.ItemLabels;
import jp.co.ixnerex.toaster.news.feed.NewsFeed;

import scala.Function2;
import scala.e.x;

public final class NewsEntryRef {

    final NewsFeed source;
    final int index;

    public NewsEntryRef(NewsFeed source, int index) {

        this.source = source;
        this.index = index;
    }

    public final String getUrl() {

        // The link is resolved by the feed; this method only passes the index through.
        return source.resolvedLinkAt(index);
    }

    /**
     * Run when the entry's page has finished loading: marks the entry read in the stored feed, if
     * the store still holds it at the same index.
     */
    public static final class PageHandler implements Function2<WebView, String, Object> {

        private final NewsEntryRef entry;
        private final j activity;

        public PageHandler(NewsEntryRef entry, j activity) {

            this.entry = entry;
            this.activity = activity;
        }

        @Override
        public final Object apply(WebView view, String url) {

            final FeedSource store = FeedSourceProvider.MODULE$.get(activity);
            final NewsFeed stored = store.feed();
            // The index test comes first, so neither feed is read at an index past the stored
            // entries.
            if (entry.index < stored.entries.g() && stored.entries.i(entry.index).equals(entry.source.entries.i(entry.index))) {
                // Stores the current time in milliseconds under the entry's key followed by the
                // visited label. commit writes synchronously on the calling thread, and its result
                // is ignored.
                store.preferences.edit().putLong(ItemLabels.entryKey(entry.index) + EntryLabels.MODULE$.visited(), System.currentTimeMillis()).commit();
            }
            return x.a;
        }
    }
}
