/*
 * Keeps the downloaded news feed in SharedPreferences along with the event timestamps used to
 * decide when to refresh. The timestamp store and the feed store are created lazily, each under a
 * lock and tracked by one bit of the volatile initFlags byte. updateFeed hands a feed or an empty
 * value to storeFeed, which merges, compares and then rewrites or clears the stored feed, and
 * afterwards marks Downloaded; recordFailure marks NoNetwork or ErrorDownload depending on
 * connectivity. getRefreshInterval, isExpired, BackoffTimeFunction and sortedEventPairs compute
 * timing from those timestamps.
 */
package jp.co.ixnerex.toaster.news.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

import jp.co.ixnerex.toaster.news.feed.EntryMerger;
import jp.co.ixnerex.toaster.news.feed.EntryWriter;
import jp.co.ixnerex.toaster.news.feed.FeedStore;
import jp.co.ixnerex.toaster.news.feed.FeedStoreFactory;
import jp.co.ixnerex.toaster.news.feed.FeedWriter;
import jp.co.ixnerex.toaster.news.feed.ItemLabels;
import jp.co.ixnerex.toaster.news.feed.NewsFeed;

import scala.aa;
import scala.ab;
import scala.ah;
import scala.ap;
import scala.aq;
import scala.aw;
import scala.c_2;
import scala.collection.ac;
import scala.collection.immutable.p;
import scala.e.an;
import scala.e.w;
import scala.e.y;
import scala.z;

public final class NewsStore
{
    public final PrefsTimestampStore.FeedEventKey$ events;
    final Context              context;
    final Context              appContext;
    private PrefsTimestampStore timestampStore;
    private FeedStore           feedStore;
    /**
     * Bit 1 means timestampStore exists and bit 2 means feedStore exists; the getters read the
     * flag without locking and take the lock only on first use.
     */
    private volatile byte       initFlags;
    
    public NewsStore(Context context)
    {
        this.context    = context;
        this.appContext = context.getApplicationContext();
        events = PrefsTimestampStore.FeedEventKey$.MODULE$;
    }
    
    
    private void storeFeed(ab<NewsFeed> feedOpt)
    {
        if (feedOpt instanceof aq) {
            NewsFeed srcFeed = (NewsFeed)((aq) feedOpt).a;
            NewsFeed cmpFeed = this.getFeedStore().readFeed();
            String id1 = srcFeed.id;
            String id2 = cmpFeed.id;
            // Same feed as the stored one: rebuild it with its entries merged against the stored feed
            if (id1 == null ? id2 == null : id1.equals(id2)) {
                // EntryMerger sees both the downloaded and the stored feed; the rebuilt feed keeps
                // the downloaded header fields and takes only its entries from the merge.
                scala.collection.ab dstEntries = srcFeed.entries.b(new EntryMerger(srcFeed, cmpFeed), ac.MODULE$.a);
                long updated = srcFeed.updated;
                String id3 = srcFeed.id;
                String title = srcFeed.title;
                String link = srcFeed.link;
                srcFeed = new NewsFeed(updated, id3, title, link, dstEntries);
            }
            // An unchanged feed returns here, before the clear, so neither the preferences nor the
            // StoreUpdated timestamp change; updateFeed still marks Downloaded afterwards.
            if (srcFeed != null && srcFeed.equals(cmpFeed)) {
                return;
            }
            
            SharedPreferences.Editor editor = this.getFeedStore().preferences.edit();
            // Clearing first removes every key of the old feed, so nothing from a longer previous
            // feed survives the rewrite.
            editor.clear();
            FeedWriter writer = new FeedWriter(editor);
            ItemLabels dstFeed = ItemLabels.MODULE$;
            writer.editor.putLong(ItemLabels.keyName(dstFeed.updated()), srcFeed.updated);
            writer.editor.putString(ItemLabels.keyName(dstFeed.id()), srcFeed.id);
            writer.editor.putString(ItemLabels.keyName(dstFeed.title()), srcFeed.title);
            writer.editor.putString(ItemLabels.keyName(dstFeed.link()), srcFeed.link);
            // Writes every entry and counts them
            int i = y.e(srcFeed.entries.c(Integer.valueOf(0), new EntryWriter(writer)));
            writer.editor.putInt(dstFeed.sizeKey, i);
            // commit writes synchronously, and StoreUpdated is marked only after the feed has been
            // saved.
            editor.commit();
            getTimestampStore().markNow(events.StoreUpdated());
        } else if (aa.MODULE$.equals(feedOpt)) {
            // Only a non-empty store is rewritten, leaving just an updated value of 0.
            if (!this.getFeedStore().isEmpty())
            {
                SharedPreferences.Editor editor = this.getFeedStore().preferences.edit();
                editor.clear();
                editor.putLong(ItemLabels.keyName(ItemLabels.MODULE$.updated()), 0L);
                editor.commit();
            }
            // An empty timestamp makes putTimestamp remove the StoreUpdated key, so getTimestamp
            // then returns aa.MODULE$.
            getTimestampStore().setTimestamp(events.StoreUpdated(), (ab) aa.MODULE$);
        } else {
            throw new z(feedOpt);
        }
    }
    
    
    public final class DateToMillis extends scala.e.f implements ap
    {
        public Object apply(Object timestamp)
        {
            // Turns a stored Date into epoch milliseconds for the pairs built in sortedEventPairs.
            return ((Date) timestamp).getTime();
        }
    }
    
    // Next refresh time after the given mark; when that time has passed, retry in ten minutes
    public static final class BackoffTimeFunction extends scala.e.j implements ap
    {
        private final NewsStore outer;
        private final c_2.f key;

        public BackoffTimeFunction(NewsStore outer, c_2.f key)
        {
            this.outer = outer;
            this.key   = key;
        }

        public Object apply(Object l)
        {
            return apply$mcJJ$sp(y.f(l));
        }

        public long apply$mcJJ$sp(long testTime) 
        {
            // With key ErrorDownload and testTime T, after is T + 10800000 (3 h); for a call made
            // at T + 4 h, now is at least after, so the result becomes now + 600000. Either way
            // the returned time is later than the call.
            long after = testTime + outer.getRefreshInterval(key);
            long now = System.currentTimeMillis();
            if (now >= after) {
                after = now + 600000L;
            }
            return after;
        }
    }        
        
    
    public final class KeyOrdering extends scala.e.n implements ap
    {
        public Object a(Object left, Object right)
        {
            c_2.f x = (c_2.f)left;
            c_2.f y = (c_2.f)right;
            // True exactly when x.e_(y) is negative; sortedEventPairs wraps this through
            // scala.c.m.a as part of its ordering.
            return x.e_(y) < 0;
         }
    }
    
    
    public final class PairWithTimestamp extends scala.e.f implements ap
    {
        public Object apply(Object key)
        {
            c_2.f event = (c_2.f)key;
            // Pairs an event with its stored timestamp mapped to milliseconds through
            // DateToMillis.
            return new aw<>(NewsStore.this.getTimestampStore().getTimestamp(event).a(new DateToMillis()), event);
        }
    }
    
    private PrefsTimestampStore initTimestampStore()
    {
        synchronized (this) {
            // Tested again under the lock, so a second caller racing the first does not create a
            // second PrefsTimestampStore.
            if ((initFlags & 1) == 0) {
                NewsPreferences fileKey = NewsPreferences.MODULE$;
                // Mode 0 opens the preferences file named by NewsPreferences as private to the
                // app.
                timestampStore = new PrefsTimestampStore(appContext.getSharedPreferences(fileKey.fileName, 0));
                // The bit is set after the field is assigned; because initFlags is volatile, a
                // caller that sees the bit also sees the store.
                initFlags |= 1;
            }
        }
        return timestampStore;
    }
    
    private FeedStore initFeedStore()
    {
        synchronized (this) {
            if ((initFlags & 2) == 0) {
                feedStore = FeedStoreFactory.MODULE$.create(appContext);
                initFlags |= 2; 
            }
         }
         return feedStore;     
    }
    
    // A NoNetwork mark is due at once when online; while offline it waits as long as a download
    public long getRefreshInterval(c_2.f event)
    {
        // Downloaded waits 86400000 ms (24 h) and ErrorDownload 10800000 ms (3 h); EnforceRefresh,
        // StoreUpdated and BarNotified match no branch and reach the throw.
        c_2.f downloaded = events.Downloaded();
        if (downloaded == null ? event == null : downloaded.equals(event)) {
            return 86400000L;
        }
        c_2.f errorDownload = events.ErrorDownload();
        if (errorDownload == null ? event == null : errorDownload.equals(event)) {
            return 10800000L;
        }
        c_2.f noNetwork = events.NoNetwork();
        if (noNetwork == null ? event == null : noNetwork.equals(event)) {
            return isOffline() ? getRefreshInterval(events.Downloaded()) : 0L;
        } else {
            throw new z(event);
        }
    }
        

    public PrefsTimestampStore getTimestampStore()
    {
        return (initFlags & 1) == 0 ? initTimestampStore() : timestampStore;
    }
    
    public void updateFeed(ab<NewsFeed> feedOpt)
    {
        storeFeed(feedOpt);
        // Downloaded is marked even when storeFeed skipped an unchanged feed or cleared the store.
        getTimestampStore().markNow(events.Downloaded());
    }
    
    private boolean isExpiredCached(c_2.f event, long refreshTimestamp, w cachedValue, an flags)
    {
        synchronized (this) {
            if ((flags.a & 1) == 0) {
                // For example, ErrorDownload marked at T counts as expired once now passes T +
                // 10800000; the answer is computed once per flags holder and then reused, even as
                // time moves on.
                cachedValue.a = getRefreshInterval(event) + refreshTimestamp < System.currentTimeMillis();
                flags.a |= 1;
            }
        }
        return cachedValue.a;
    } 
    
    
    final boolean isExpired(c_2.f event, long refreshTimestamp, w cachedValue, an flags)
    {
        // flags bit 1 means cachedValue already holds the answer, so later calls skip both the
        // lock and the clock.
        return (flags.a & 1) == 0 ? isExpiredCached(event, refreshTimestamp, cachedValue, flags) : cachedValue.a;
    }


    
    final FeedStore getFeedStore()
    {
        return (initFlags & 2) == 0 ? initFeedStore() : feedStore;
    }
    
    
    final aw<ab<Object>, c_2.f> sortedEventPairs()
    {
        scala.c.l ord2Ord = scala.c.m.a(new KeyOrdering());
        scala.c.l comparatorCombinedOrds1 = scala.c.m.a(scala.c.m.a(scala.c.l.h.MODULE$), ord2Ord);
        // Only the three keys that getRefreshInterval accepts are listed.
        c_2.f[] eventsPlusMinus = new c_2.f[] { events.NoNetwork(), events.ErrorDownload(), events.Downloaded() };
        // Each event becomes a pair of its timestamp in milliseconds and the event itself, and the
        // list is sorted with comparatorCombinedOrds1, which includes KeyOrdering.
        return p.b(ah.a((Object[]) eventsPlusMinus))
            .b(new PairWithTimestamp(), p.MODULE$.a()).b(comparatorCombinedOrds1);
    }


    public void recordFailure()
    {
        // Connectivity is checked again here, so a failure seen while offline is stored as
        // NoNetwork, which getRefreshInterval makes due at once when back online.
        c_2.f event = isOffline() 
            ? events.NoNetwork() 
            : events.ErrorDownload();
        getTimestampStore().markNow(event);
    }


    public boolean isOffline()
    {
        return NewsManager.isOffline(appContext);
    }


    public void clearStore()
    {
        // StoreCleaner is given the application context, as the stores are.
        StoreCleaner.clear(appContext);
    }
}
