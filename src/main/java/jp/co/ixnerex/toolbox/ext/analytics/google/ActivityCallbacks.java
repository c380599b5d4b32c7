/*
 * Start and stop hooks that an activity exposes; the tracking helper calls each one before
 * reporting.
 */
package jp.co.ixnerex.toolbox.ext.analytics.google;

public interface ActivityCallbacks
{
    void onStart2();
    void onStop2();
}
