/*
 * Puts the entry's title into the TextView it is applied to; NewsAdapter creates a new one each
 * time it binds a row.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.widget.TextView;

import jp.co.ixnerex.toaster.news.feed.NewsEntry;

import scala.ap;
import scala.e.x;

public final class TitleBinder extends scala.e.f implements ap {

    private final NewsEntry entry;

    public TitleBinder(NewsEntry entry) {

        this.entry = entry;
    }

    @Override
    public final Object apply(Object view) {

        ((TextView)view).setText(entry.title);
        return x.a;
    }
}
