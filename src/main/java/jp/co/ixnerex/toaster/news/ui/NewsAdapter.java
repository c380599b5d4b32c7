/*
 * Builds the news list's rows from the stored feed. The constructor loads the feed for the context
 * and adds each of its entries as an item. getView fills a row by finding its icon, title, summary
 * and updated views and applying one binder to each. UpdatedBinder calls back into dayKeys and
 * into the two lazily built date and time formats, which are shared by all rows of one adapter, to
 * show either a time or a date.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.GregorianCalendar;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.news.feed.FeedSource;
import jp.co.ixnerex.toaster.news.feed.FeedSourceProvider;
import jp.co.ixnerex.toaster.news.feed.NewsEntry;
import jp.co.ixnerex.toaster.news.feed.NewsFeed;
import jp.co.ixnerex.toolbox.view.ViewFinder;
import jp.co.ixnerex.toolbox.ui.view.ViewUtils;

import scala.ah;
import scala.ap;
import scala.collection.immutable.o;
import scala.collection.immutable.p;
import scala.e.x;
import scala.e.y;

public class NewsAdapter extends ArrayAdapter<NewsEntry> {

    public NewsAdapter(Context context) {

        super(context, NewsItemLayout.MODULE$.layoutId);
        // settings is assigned first because store is read from it on the next line.
        this.settings = FeedSourceProvider.MODULE$.get(context);
        this.store = this.settings.feed();

        final class EntryAdder extends scala.e.f implements ap {
            @Override
            public final Object apply(Object entry) {

                addItem((NewsEntry)entry);
                return x.a;
            }
        }
        this.store.entries.a(new EntryAdder());
    }

    public final void addItem(NewsEntry entry) {

        super.add(entry);
    }

    // year, month and day of month of the calendar
    static o dayKeys(GregorianCalendar calendar) {

        final class FieldGetter extends scala.e.h implements ap {
            private final GregorianCalendar source;

            FieldGetter(GregorianCalendar source) {

                this.source = source;
            }

            @Override
            public final Object apply(Object field) {

                // The object form delegates to the int form, which reads that field from the
                // captured calendar.
                return apply$mcII$sp(y.e(field));
            }

            @Override
            public final int apply$mcII$sp(int field) {

                return source.get(field);
            }
        }

        // Example: 23:50 on one day and 00:10 on the next differ in day of month, so their key
        // lists differ even though the times are only twenty minutes apart.
        return p.b(ah.a(new int[]{1, 2, 5})).b(
                new FieldGetter(calendar), p.MODULE$.a());
    }

    final NewsFeed store;
    private final FeedSource settings;

    /**
     * Bit 1 marks dateFormat as built and bit 2 marks timeFormat. Both bits are set only while
     * holding the adapter's lock, so each format is created at most once per adapter.
     */
    volatile byte formatFlags;

    DateFormat dateFormat, timeFormat;

    /**
     * Creates a SHORT date format for the default locale on the first call and returns that same
     * instance on every later call.
     */
    final DateFormat getDateFormat() {

        synchronized (this) {
            if ((formatFlags & 1) == 0) {
                dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT);
                formatFlags = (byte)(formatFlags | 1);
            }
            return dateFormat;
        }
    }

    final DateFormat getTimeFormat() {

        synchronized (this) {
            if ((formatFlags & 2) == 0) {
                timeFormat = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT);
                formatFlags = (byte)(formatFlags | 2);
            }
            return timeFormat;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as it is; a new row is inflated only when none is given, and it
        // is not attached to a parent.
        View view = convertView != null ?
                convertView :
                LayoutInflater.from(getContext()).inflate(NewsItemLayout.MODULE$.layoutId, null);

        final NewsEntry entry = getItem(position);

        ViewFinder finder = ViewUtils.finderOf(view);
        // Unread entries show ic_tab_news; all other rows get resource 0.
        finder.findViewById(R.id.icon, scala.d.l.a(ImageView.class)).g(
                new IconBinder(entry.isUnread() ?
                        R.drawable.ic_tab_news :
                            0));
        finder.findViewById(R.id.title, scala.d.l.a(TextView.class)).g(
                new TitleBinder(entry));
        finder.findViewById(R.id.summary, scala.d.l.a(TextView.class)).g(
                new SummaryBinder(entry));
        // The adapter is passed in so that every row reuses its shared formats instead of building
        // new ones.
        finder.findViewById(R.id.updated, scala.d.l.a(TextView.class)).g(
                new UpdatedBinder(this, entry));

        return view;
    }
}
