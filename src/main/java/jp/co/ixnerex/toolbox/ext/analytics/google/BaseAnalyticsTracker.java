/*
 * Base tracker whose subclasses supply the library tracker. Fragment screen views and activity
 * starts both send an appview hit named by the shared resolver from the class name, and activity
 * stops send nothing.
 */
package jp.co.ixnerex.toolbox.ext.analytics.google;

import android.app.Activity;
import android.content.Context;
import android.support.v4.a.i;

import com.google.analytics.tracking.android.ak;

public abstract class BaseAnalyticsTracker implements ActivityTracker
{
    public BaseAnalyticsTracker(final Context context)
    {
        this.context = context;
        // Resolved once per instance; the registry hands back the same resolver for every context
        // of one application package.
        this.resolver = ResolverRegistry.MODULE$.resolverFor(this.context);
    }

    public abstract ak getTracker();

    public Context applicationContext() { return this.context; }

    @Override
    public void sendScreenView(final i fragment)
    {
        AppViewReporter.reportTo(this.getTracker(), this.resolver.resolveName(fragment));
    }

    @Override
    public void activityStart(final Activity activity)
    {
        // getCanonicalName returns null for anonymous and local activity classes, and that null is
        // what gets passed as the lookup key.
        AppViewReporter.reportTo(this.getTracker(), this.resolver.lookupName(activity.getClass().getCanonicalName()));
    }

    @Override
    public void activityStop(final Activity activity)
    {
    }

    private final Context context;
    private final ScreenNameResolver resolver;
}
