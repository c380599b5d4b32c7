package jp.co.ixnerex.toolbox.ext.analytics.google;

import android.support.v4.a.i;

public abstract class ScreenTrackingHelper
{
    public static void trackScreen(final ScreenTrackable fragment)
    {
        ActivityTrackerDispatcher.MODULE$.sendScreenView((i) fragment);
    }

    public static void setVisibility(final ScreenTrackable fragment, final boolean isVisible)
    {
        // Read before onVisibilityChanged, so the test below sees the value from before the
        // change.
        final boolean wasVisible =
            ((i) fragment).t();
        fragment.onVisibilityChanged(isVisible);
        // Track only when the fragment just became visible while already resumed.
        if (isVisible && !wasVisible && ((i) fragment).r()) {
            fragment.trackScreenView();
        }
    }

    public static void resumeTracking(final ScreenTrackable fragment)
    {
        // resumeFragment runs first. The screen view is sent only if t() holds afterwards.
        fragment.resumeFragment();
        if (((i) fragment).t()) {
            fragment.trackScreenView();
        }
    }
}
