/*
 * Broadcast receiver for two explicit actions from Intents$. OPEN only asks NavigationIntents to
 * show the news screen; any other intent starts a Refresh on a new thread. goAsync keeps the
 * broadcast alive until Refresh finishes it. Refresh fetches, notifies if the store's update time
 * is newer than its last notification time, then sets a one-shot alarm that sends REFRESH back
 * here.
 */
package jp.co.ixnerex.toaster.news.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

import jp.co.ixnerex.toaster.controller.NavigationIntents;

import scala.ab;
import scala.aq;
import scala.aw;
import scala.c_2;
import scala.e.y;

/**
 * Opens the news screen when the notification is tapped. Any other intent (StoreCleaner, the
 * refresh alarm) refreshes the feed off the main thread.
 */
public final class NewsReceiver extends BroadcastReceiver
{
    /**
     * Both factories target NewsReceiver explicitly, so only the action string tells the two
     * intents apart.
     */
    public static final class Intents$
    {
        public static Intents$ MODULE$ = null;
        /**
         * The tap on the news notification.
         */
        public final IntentFactory factory;
        public final IntentFactory refresh;

        static
        {
            new Intents$();
        }

        private Intents$()
        {
            MODULE$ = this;
            factory = new IntentFactory("jp.co.ixnerex.toaster.news.OPEN");
            refresh = new IntentFactory("jp.co.ixnerex.toaster.news.REFRESH");
        }

        public static final class IntentFactory
        {
            final String action;

            IntentFactory(String action)
            {
                this.action = action;
            }

            public Intent create(Context context)
            {
                return new Intent(action).setClass(context, NewsReceiver.class);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (Intents$.MODULE$.factory.action.equals(intent.getAction())) {
            new NavigationIntents.IntentFactory(context).openNews();
        } else {
            // goAsync must be called inside onReceive; the PendingResult it returns lets the
            // worker thread end the broadcast later.
            new Thread(new Refresh(NewsManager.create(context), goAsync())).start();
        }
    }

    /**
     * Fetches the feed, notifies when the store changed since the last notification, and sets the
     * alarm for the next refresh from the latest outcome.
     */
    static final class Refresh implements Runnable
    {
        private final NewsStore store;
        private final PendingResult result;

        Refresh(NewsStore store, PendingResult result)
        {
            this.store = store;
            this.result = result;
        }

        private static long millisOf(ab<Date> timestamp)
        {
            // An absent timestamp (anything but aq) counts as 0, so a store with no recorded
            // update never wins the comparison below.
            return timestamp instanceof aq ? ((Date) ((aq) timestamp).a).getTime() : 0L;
        }

        public void run()
        {
            try {
                new FeedFetcher(store).run();
                PrefsTimestampStore timestamps = store.getTimestampStore();
                // Example: updated at 1000 ms and last notified at 500 ms gives a notification;
                // equal times give none.
                if (millisOf(timestamps.getTimestamp(store.events.StoreUpdated())) > millisOf(timestamps.getTimestamp(store.events.BarNotified()))) {
                    new NewsNotifier(store).run();
                }
                aw<ab<Object>, c_2.f> latest = store.sortedEventPairs();
                ab next = latest.d().a(new NewsStore.BackoffTimeFunction(store, latest.e()));
                // When no next time comes back, no alarm is set and refreshes wait for another
                // broadcast.
                if (next instanceof aq) {
                    Context context = store.appContext;
                    AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // RTC does not wake the device. The same request code and intent match the
                    // earlier PendingIntent, so each new alarm replaces the pending one.
                    alarms.set(AlarmManager.RTC, y.f(((aq) next).a), PendingIntent.getBroadcast(context, 0, Intents$.MODULE$.refresh.create(context), PendingIntent.FLAG_IMMUTABLE));
                }
            } finally {
                // Runs even when the fetch throws, so the broadcast is always released.
                result.finish();
            }
        }
    }
}
