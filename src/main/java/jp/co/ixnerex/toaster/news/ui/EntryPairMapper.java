/*
 * Combines the list's NewsAdapter with a NewsEntryRef for the tapped row into one value, which
 * EntryActionMapper then takes apart to open that entry.
 */
package jp.co.ixnerex.toaster.news.ui;

import scala.ap;
import scala.aw;

public final class EntryPairMapper extends scala.e.f implements ap {

    private final EntrySelectHandler outer;

    public EntryPairMapper(EntrySelectHandler outer) {

        this.outer = outer;
    }

    @Override
    public final Object apply(Object o) {

        final NewsAdapter adapter = (NewsAdapter)o;
        // The reference is built on the adapter's own store, the feed whose entries the adapter's
        // constructor added as rows.
        final NewsEntryRef entry = new NewsEntryRef(adapter.store, outer.position);
        return new aw<NewsAdapter, NewsEntryRef>(adapter, entry);
    }
}
