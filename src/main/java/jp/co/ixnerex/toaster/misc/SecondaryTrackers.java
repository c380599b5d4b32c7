/*
 * Builds one analytics tracker for each tracking ID listed in the secondary_ga_trackingIds string
 * array. The static initializer creates the single instance, and its constructor stores it in
 * MODULE$. secondaryTrackers passes a callback that wraps each ID it receives in a
 * BaseAnalyticsTracker subclass. That subclass's getTracker asks GoogleAnalytics for a tracker,
 * using the ID as both arguments.
 */
package jp.co.ixnerex.toaster.misc;

import android.content.Context;
import android.content.res.Resources;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityTracker;
import jp.co.ixnerex.toolbox.ext.analytics.google.BaseAnalyticsTracker;
import scala.ah;
import scala.collection.immutable.o;
import scala.collection.immutable.p;

/**
 * GA計測対象を複数にする設定機能。セカンダリ・トラッカーのアクティビティ対応。
 */
public final class SecondaryTrackers {

    public static SecondaryTrackers MODULE$ = null;

    static {
        // Creating the instance is enough, because the constructor assigns MODULE$.
        new SecondaryTrackers();
    }

    /**
     * リソースのセカンダリ・トラッキングIDごとにトラッカーを生成する。
     */
    public static o<ActivityTracker> secondaryTrackers(final Context context) {
        final Resources res = context.getResources();
        return ah.b((Object[]) res.getStringArray(ResourceIds.array.secondary_ga_trackingIds)).A_().b(new scala.e.f<String,ActivityTracker>() {
            public ActivityTracker apply(final String trackingId) {
                return new BaseAnalyticsTracker(context) {
                    @Override
                        public Tracker getTracker() {
                            // The tracker is looked up on every getTracker call and is not kept in
                            // the subclass.
                            GoogleAnalytics tracker = GoogleAnalytics.getInstance(context);
                            return tracker.getTracker(trackingId, trackingId);
                        }
                    };
                }
            }, p.MODULE$.a());
    }

    private SecondaryTrackers() {
        MODULE$ = this;
    }
}
