/*
 * A singleton tracker that forwards each tracking call to a replaceable delegate, which starts as
 * the default tracker. Because delegate is a public mutable field, assigning another
 * ActivityTracker redirects every later call from the helpers.
 */
package jp.co.ixnerex.toolbox.ext.analytics.google;

import android.app.Activity;
import android.support.v4.a.i;

public final class ActivityTrackerDispatcher implements ActivityTracker.TrackerProvider
{
    private ActivityTrackerDispatcher()
    {
        ActivityTrackerDispatcher.MODULE$ = this;

        // Reading this field triggers DefaultActivityTracker's static initializer, so its MODULE$
        // is set before it is read here.
        this.delegate = ActivityTracker.DefaultActivityTracker.MODULE$;
    }

    public static ActivityTrackerDispatcher MODULE$ = null;

    static
    {
        new ActivityTrackerDispatcher();
    }

    @Override
    public final ActivityTracker getDelegate()
    {
        return this.delegate;
    }

    @Override
    public final void activityStart(final Activity activity)
    {
        this.getDelegate().activityStart(activity);
    }

    @Override
    public final void activityStop(final Activity activity)
    {
        this.getDelegate().activityStop(activity);
    }

    @Override
    public final void sendScreenView(final i fragment)
    {
        this.getDelegate().sendScreenView(fragment);
    }

    public ActivityTracker delegate;
}
