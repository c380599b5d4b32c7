/*
 * Posts a news notification built from the stored feed and records when it was posted. The feed is
 * read from the store lazily and once per NewsNotifier, under a lock guarded by the volatile
 * feedLoaded flag, so later changes to the store are not seen by the same instance. run sets the
 * app icon, the feed's updated time, a value from the entries and resource strings, attaches a
 * broadcast PendingIntent from NewsReceiver, posts the notification, then marks BarNotified.
 */
package jp.co.ixnerex.toaster.news.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.a.ac;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.news.feed.NewsEntry;
import jp.co.ixnerex.toaster.news.feed.NewsFeed;

import scala.ap;

public final class NewsNotifier implements Runnable
{
    private NewsFeed feed;
    private volatile boolean feedLoaded;
    private final NewsStore manager;
    private final Context context;
    
    public NewsNotifier(NewsStore manager)
    {
        this.manager = manager;
        this.context = manager.appContext;
    }
    
    
    private NewsFeed loadFeed()
    {
        synchronized (this) {
            // Tested again inside the lock, so two threads that both pass the unlocked test in
            // getFeed read the store only once.
            if (!feedLoaded) {
                feed = manager.getFeedStore().readFeed();
                // Set after feed is assigned; because feedLoaded is volatile, a thread that sees
                // true in getFeed also sees the feed.
                feedLoaded = true;
            }
        }
        return feed;
    }
    
    private NewsFeed getFeed()
    {
        return feedLoaded ? feed : loadFeed();
    }
    
    
    public final class ItemLinkGetter extends scala.e.f implements ap
    {
        /**
         * Tests one entry's isUnread flag; run passes this to entries.j when building the
         * notification.
         */
        public Object apply(Object entry)
        {
            NewsEntry newsEntry = (NewsEntry)entry;
            return newsEntry.isUnread();
        }
    }
    

    public void run()
    {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
        ac.b  builder = new ac.b(context, (byte) 0).a(context.getApplicationInfo().icon).a(getFeed().updated)
            .b(getFeed().entries.j(new ItemLinkGetter()))
            .c(context.getString(ResourceIds.string.notify_newsTicker)).a()
            .a(context.getString(ResourceIds.string.notify_newsTitle))
            .b(context.getString(ResourceIds.string.notify_newsCaption));
        NewsReceiver.Intents$.IntentFactory intent = NewsReceiver.Intents$.MODULE$.factory;
        Context     anyContext = context;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(anyContext, 0, intent.create(anyContext), 0);
        // The id is fixed at 1, so each run replaces the notification already shown instead of
        // adding another.
        notificationManager.notify(1, builder.a(pendingIntent).b());
        // BarNotified is marked only after notify returns, so an exception above leaves the
        // previous mark in place.
        manager.getTimestampStore().markNow(manager.events.BarNotified());
    }
}
