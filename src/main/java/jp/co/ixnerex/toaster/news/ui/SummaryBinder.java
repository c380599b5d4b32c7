/*
 * Puts the entry's summary into the TextView it is applied to. The value read with ah.MODULE$.d is
 * cast to CharSequence, so a summary of any other type fails that cast.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.widget.TextView;

import jp.co.ixnerex.toaster.news.feed.NewsEntry;

import scala.ah;
import scala.ap;
import scala.e.x;

public final class SummaryBinder extends scala.e.f implements ap {

    private final NewsEntry entry;

    public SummaryBinder(NewsEntry entry) {

        this.entry = entry;
    }

    @Override
    public final Object apply(Object view) {

        ((TextView)view).setText((CharSequence)entry.summary.a(ah.MODULE$.d));
        return x.a;
    }
}
