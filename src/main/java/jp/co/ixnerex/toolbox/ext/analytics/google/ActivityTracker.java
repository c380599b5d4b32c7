/*
 * Defines tracking for activity start, activity stop and fragment screen views, with a default
 * implementation built on the library tracker returned by l.a(context). The default start hands
 * the activity to that tracker. Stop lowers the tracker's counter in field a, never below zero,
 * and arms a one-second timer when the counter reaches zero. Screen views resolve a name for the
 * fragment's class and send it through AppViewReporter. TrackerProvider exposes the delegate that
 * a dispatcher forwards to.
 */
package jp.co.ixnerex.toolbox.ext.analytics.google;

import android.app.Activity;
import android.content.Context;
import android.support.v4.a.i;
import android.support.v4.a.j;

import com.google.analytics.tracking.android.l;
import com.google.analytics.tracking.android.t;

import java.util.Timer;

import scala.ac;
import scala.ap;
import scala.e.x;

public interface ActivityTracker
{
    public static final class DefaultActivityTracker implements ActivityTracker
    {
        public static DefaultActivityTracker MODULE$ = null;

        static
        {
            new DefaultActivityTracker();
        }

        public DefaultActivityTracker()
        {
            MODULE$ = this;
        }

        /** Reports the fragment's screen name to the tracker of its activity. */
        public static final class ViewTrackingFunction extends scala.e.f implements ap
        {

            @Override
            public final Object apply(final Object x1)
            {
                // Receives the value that sendScreenView passes through g; it must be a j, or the
                // cast throws ClassCastException.
                final j ctx = (j) x1;
                // The registry returns one resolver per application package, so repeated views
                // share its name cache.
                final ScreenNameResolver resolver = ResolverRegistry.MODULE$.resolverFor(ctx);

                AppViewReporter.reportTo(
                        l.a((Context) ctx),
                        resolver.resolveName(this.fragment));

                return x.a;
            }

            public ViewTrackingFunction(final i fragment)
            {
                this.fragment = fragment;
            }

            private final i fragment;
        }

        @Override
        public final void activityStart(final Activity activity)
        {
            l.a((Context) activity).a(activity);
        }

        @Override
        public final void activityStop(final Activity activity)
        {
            final l tracker = l.a((Context) activity);
            // The stop event is recorded through t.a() before the counter changes.
            t.a().a(t.a_2.EASY_TRACKER_ACTIVITY_STOP);
            // Decrementing and then clamping means an extra stop while the counter is already 0
            // leaves it at 0 instead of -1.
            tracker.a--;
            tracker.a = Math.max(0, tracker.a);
            tracker.b = tracker.c.a();
            // No running activity left: schedule the delayed task after one second.
            if (tracker.a == 0) {
                tracker.a();
                tracker.e = tracker.new a_2((byte) 0);
                // A fresh named Timer runs the new task once after 1000 ms; each stop that brings
                // the counter to zero creates another Timer.
                tracker.d = new Timer("waitForActivityStart");
                tracker.d.schedule(tracker.e, 1000L);
            }
        }

        @Override
        public final void sendScreenView(final i fragment)
        {
            // The fragment is captured in the function, so the reported name comes from the
            // fragment's own class rather than from the value the function receives.
            ac.a(fragment.m()).g(new ViewTrackingFunction(fragment));
        }
    }

    /**
     * Lets forwarding implementations expose the tracker they delegate to.
     */
    public interface TrackerProvider extends ActivityTracker
    {
        ActivityTracker getDelegate();
    }

    void activityStart(final Activity activity);
    void activityStop(final Activity activity);
    void sendScreenView(final i fragment);
}
