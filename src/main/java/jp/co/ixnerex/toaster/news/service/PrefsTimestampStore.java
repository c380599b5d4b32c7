/*
 * Stores one millisecond timestamp per feed event in SharedPreferences, keyed by the event value's
 * toString. FeedEventKey$ creates the six event values once, in its static block, and is shared as
 * MODULE$. Timestamps go in and come out as ab<Date> values: a missing key or a stored 0 reads
 * back as aa.MODULE$, and writing aa.MODULE$ or a Date at 0 removes the key. Each setTimestamp or
 * markNow call commits its own editor.
 */
package jp.co.ixnerex.toaster.news.service;

import android.content.SharedPreferences;

import java.util.Date;

import scala.aa;
import scala.ab;
import scala.aq;
import scala.c_2;
import scala.z;

public final class PrefsTimestampStore
{
    public static final class FeedEventKey$ extends c_2
    {
        private final c_2.f EnforceRefresh;
        private final c_2.f NoNetwork;
        private final c_2.f ErrorDownload;
        private final c_2.f Downloaded;
        private final c_2.f StoreUpdated;
        private final c_2.f BarNotified;

        public static String keyName(c_2.f event)
        {
            return event.toString();
        }

        public c_2.f EnforceRefresh()
        {
            return this.EnforceRefresh;
        }

        public c_2.f NoNetwork()
        {
            return this.NoNetwork;
        }

        public c_2.f ErrorDownload()
        {
            return this.ErrorDownload;
        }

        public c_2.f Downloaded()
        {
            return this.Downloaded;
        }

        public c_2.f StoreUpdated()
        {
            return this.StoreUpdated;
        }

        public c_2.f BarNotified()
        {
            return this.BarNotified;
        }

        public FeedEventKey$()
        {
            super((byte) 0);
            MODULE$ = this;
            
            // The six values are created in this fixed order, one per call to Value().
            this.EnforceRefresh = Value();
            this.NoNetwork      = Value();
            this.ErrorDownload  = Value();
            this.Downloaded     = Value();
            this.StoreUpdated   = Value();
            this.BarNotified    = Value();
        }

        public static FeedEventKey$ MODULE$ = null;

        static
        {
            new FeedEventKey$();
        }
    }

    private final SharedPreferences preferences;
    
    // An empty or zero timestamp removes the key instead of storing it
    private static void putTimestamp(SharedPreferences.Editor editor, c_2.f event, ab<Date> timestamp)
    {
        long value;
        
        // For example, new Date(0) also yields 0 and takes the remove branch just like aa.MODULE$,
        // so epoch 0 can never be stored.
        if (aa.MODULE$.equals(timestamp)) {
            value = 0;
        } else {
            if (timestamp instanceof aq) {
                Date time = (Date)((aq) timestamp).a;
                value = time.getTime();
            } else {
                throw new z(timestamp);
            }
        }
        if (value == 0) {
            editor.remove(FeedEventKey$.keyName(event));
        } else {
            editor.putLong(FeedEventKey$.keyName(event), value);
        }
    }
    
    public PrefsTimestampStore(SharedPreferences preferences)
    {
        this.preferences = preferences;
    }
    
    public ab<Date> getTimestamp(c_2.f event) 
    {
        // Missing keys default to 0, a value putTimestamp never writes, so absent and cleared
        // timestamps look the same.
        long time = this.preferences.getLong(FeedEventKey$.keyName(event), 0L);
        if (time == 0) {
            return (ab<Date>) (ab) aa.MODULE$;
        } else {
            return new aq<>(new Date(time));
        }
    }
        

    public void setTimestamp(c_2.f event, ab<Date> timestamp) 
    {
        SharedPreferences.Editor editor = this.preferences.edit();
        putTimestamp(editor, event, timestamp);
        // commit writes synchronously, so a getTimestamp call right afterwards sees the new value.
        editor.commit();
    }
        

    public void markNow(c_2.f event)
    {
        // Uses current wall-clock milliseconds, the same clock that isExpired and
        // BackoffTimeFunction compare against.
        setTimestamp(event, new aq(new Date()));
    }
}
