/*
 * Sets the TextView to the entry's updated time, shown in the adapter's shared short time format
 * when it falls on today's calendar day and in its short date format otherwise.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.widget.TextView;

import java.text.DateFormat;
import java.util.GregorianCalendar;

import jp.co.ixnerex.toaster.news.feed.NewsEntry;

import scala.ap;
import scala.collection.immutable.o;
import scala.e.x;

public final class UpdatedBinder extends scala.e.f implements ap {

    private final NewsAdapter outer;
    private final NewsEntry entry;

    public UpdatedBinder(NewsAdapter outer, NewsEntry entry) {

        this.outer = outer;
        this.entry = entry;
    }

    @Override
    public final Object apply(Object view) {

        final long time = entry.updated;

        GregorianCalendar aDay = new GregorianCalendar();
        GregorianCalendar anotherDay = new GregorianCalendar();

        // Both calendars use the default time zone and are compared by year, month and day. An
        // entry updated yesterday at 23:59 therefore gives a different key list and is shown as a
        // date.
        o today = NewsAdapter.dayKeys(aDay);
        anotherDay.setTimeInMillis(time);
        o someday = NewsAdapter.dayKeys(anotherDay);

        // entries of today show the time, older ones the date
        DateFormat format = today.equals(someday) ?
                outer.getTimeFormat() :
                outer.getDateFormat();

        ((TextView)view).setText(format.format(time));
        return x.a;
    }
}
