/*
 * Runs process-wide setup when the application object is created. It publishes the AppTraits
 * instance, sets the download provider authority and installs the tracker fan-out as the
 * ActivityTrackerDispatcher delegate. The tracker group always includes the secondary trackers.
 * ActivityTracker.DefaultActivityTracker is added through b only when ga_trackingId is non-empty.
 */
package jp.co.ixnerex.toaster.model;

import android.content.Context;
import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.download.provider.DownloadProvider;
import jp.co.ixnerex.toaster.misc.ActivityTrackingHooks;
import jp.co.ixnerex.toaster.misc.SecondaryTrackers;
import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityTracker;
import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityTrackerDispatcher;
import scala.collection.immutable.o;

/**
 * Toaster標準アプリケーション・オブジェクト。
 * <p>各種アプリケーション共通の初期化処理を行う。
 */
public class MyApplication extends android.support.c.b {

    /**
     * この{@linkplain android.app.Application アプリケーション}を起動する処理。
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else in this method, so code that runs later in the process can
        // read it through getConfig.
        AppConfig.AppTraits.instance = new AppConfig.AppTraits(this);
        DownloadProvider.authority = getString(ResourceIds.string.download_provider_authorities);

        SecondaryTrackers trackers = SecondaryTrackers.MODULE$;
        Context applicationContext = this.getApplicationContext();
        String trackingId = this.getString(ResourceIds.string.ga_trackingId);

        // An empty primary tracking ID leaves out the default tracker, and only the IDs in
        // secondary_ga_trackingIds are tracked.
        boolean disabled = trackingId == null || "".equals(trackingId);
        o<ActivityTracker> trackerList;
        if (disabled) {
            trackerList = trackers.secondaryTrackers(applicationContext);
        } else {
            trackerList = trackers.secondaryTrackers(applicationContext)
                .b(ActivityTracker.DefaultActivityTracker.MODULE$);
        }

        ActivityTrackerDispatcher.MODULE$.delegate = new ActivityTrackingHooks.ActivityTrackingListener(trackerList);
    }
}
