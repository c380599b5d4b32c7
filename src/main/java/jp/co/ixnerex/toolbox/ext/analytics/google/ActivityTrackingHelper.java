/*
 * Static entry points for activity lifecycle methods; each runs the activity's own hook first and
 * then reports to the shared dispatcher.
 */
package jp.co.ixnerex.toolbox.ext.analytics.google;

import android.app.Activity;

public abstract class ActivityTrackingHelper
{
    public static void trackStart(final ActivityCallbacks activity)
    {
        activity.onStart2();
        // The argument must also be an Activity, or the cast throws.
        ActivityTrackerDispatcher.MODULE$.activityStart((Activity) activity);
    }

    public static void trackStop(final ActivityCallbacks activity)
    {
        activity.onStop2();
        ActivityTrackerDispatcher.MODULE$.activityStop((Activity)activity);
    }
}
