/*
 * Builds an appview hit that carries the screen name under key &cd and sends it to the given
 * tracker.
 */
package jp.co.ixnerex.toolbox.ext.analytics.google;

import com.google.analytics.tracking.android.ak;
import com.google.analytics.tracking.android.t;
import com.google.analytics.tracking.android.z;

public final class AppViewReporter
{
    private AppViewReporter()
    {
        AppViewReporter.MODULE$ = this;
    }

    public static AppViewReporter MODULE$ = null;

    static
    {
        new AppViewReporter();
    }

    public static void reportTo(final ak tracker, final String screenName)
    {
        // CONSTRUCT_APP_VIEW is recorded through t.a() before the hit is built.
        t.a().a(t.a_2.CONSTRUCT_APP_VIEW);
        final z builder = new z();
        builder.a("&t", "appview");
        // The hit type &t is set first; the name is then added and the finished result of a() is
        // sent.
        tracker.a(builder.a("&cd", screenName).a());
    }
}
