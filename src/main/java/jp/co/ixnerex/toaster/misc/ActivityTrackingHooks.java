/*
 * Fans activity start, stop and screen-view events out to a group of ActivityTracker instances
 * held by one listener object. activityStart and sendScreenView hand an apply-style callback to
 * listeners. activityStop hands the same kind of callback to reversedListeners, the value that
 * listeners.w() returned at construction. Each callback forwards the event to the tracker it
 * receives.
 */
package jp.co.ixnerex.toaster.misc;

import android.app.Activity;
import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityTracker;
import scala.collection.bk;
import scala.e.x;

public final class ActivityTrackingHooks {

    /**
     * 複数のトラッカーへ処理を委譲するトラッカー。
     * 開始とスクリーン表示はリストの順に、停止は{@link #reversedListeners}により逆順に通知する。
     */
    public static final class ActivityTrackingListener implements ActivityTracker {

        private final bk<ActivityTracker> listeners;
        private final bk<ActivityTracker> reversedListeners;

        public ActivityTrackingListener(bk<ActivityTracker> listeners) {
            this.listeners = listeners;
            // Obtained once here, so every activityStop call walks this stored value rather than
            // deriving a new one.
            this.reversedListeners = (bk<ActivityTracker>)listeners.w();
        }

        @Override
        public void activityStart(final Activity activity) {
            listeners.a(new scala.e.f<ActivityTracker,x>() {
                public x apply(ActivityTracker v1) {
                    v1.activityStart(activity);
                    // x.a is returned only because apply must produce an x; the tracker call is
                    // the actual work.
                    return x.a;
                }
            });
        }

        @Override
        public void activityStop(final Activity activity) {
            reversedListeners.a(new scala.e.f<ActivityTracker,x>() {
                public x apply(ActivityTracker v1) {
                    v1.activityStop(activity);
                    return x.a;
                }
            });
        }

        @Override
        public void sendScreenView(final android.support.v4.a.i screen) {
            listeners.a(new scala.e.f<ActivityTracker,x>() {
                public x apply(ActivityTracker v1) {
                    v1.sendScreenView(screen);
                    return x.a;
                }
            });
        }
    }
}
