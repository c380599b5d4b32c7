package jp.co.ixnerex.toaster.news.ui;

import jp.co.ixnerex.toaster.news.feed.NewsFeed;

/**
 * Points at an entry by its index in a feed. The URL is resolved on every getUrl call and is not
 * stored.
 */
public final class NewsEntryRef {

    final NewsFeed source;
    final int index;

    public NewsEntryRef(NewsFeed source, int index) {

        this.source = source;
        this.index = index;
    }

    public final String getUrl() {

        return source.resolvedLinkAt(index);
    }
}
