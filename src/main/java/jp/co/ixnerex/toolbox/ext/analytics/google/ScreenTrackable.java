/*
 * Fragment hooks that the screen tracking helper calls on resume and on visibility changes, and to
 * send a view.
 */
package jp.co.ixnerex.toolbox.ext.analytics.google;

public interface ScreenTrackable
{
    void resumeFragment();
    void onVisibilityChanged(final boolean isVisible);
    void trackScreenView();
}
