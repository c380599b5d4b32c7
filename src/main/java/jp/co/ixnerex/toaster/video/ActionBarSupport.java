/*
 * Looks up an activity's ActionBar from a Context, as a singleton MODULE$ with static helpers.
 * getActionBarOf takes the host from DialogRegistry and passes it through castTo with the Activity
 * class tag. It then gates the lookup on isActionBarSupported and calls getActionBar, handing the
 * result to ActionBarCaster. VideoPlayerActivity uses this during onCreate2.
 */
package jp.co.ixnerex.toaster.video;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;

import scala.ab;
import scala.ac;
import scala.ap;

public final
class ActionBarSupport {

    /**
     * Assigned by the private constructor when the static initializer runs.
     */
    public static ActionBarSupport MODULE$ = null;

    static {
        new ActionBarSupport();
    }

    private ActionBarSupport() {
        MODULE$ = this;
    }

    public static boolean isActionBarSupported() {
        return 11 <= Build.VERSION.SDK_INT;
    }

    public static ab<ActionBar> getActionBarOf(Context context) {
        TypedOption lookup = DialogRegistry.of(context);
        scala.d.i activityTag = scala.d.l.a(Activity.class);
        ComponentLookup.lookup();

        // ActionBar is supported since Android 3
        final class SupportFilter extends scala.e.f implements ap {
            @Override
            public final Object apply(Object o) {
                // Ignores its argument, so the result depends only on the SDK level.
                return isActionBarSupported();
            }
        }

        final class ActionBarLookup extends scala.e.f implements ap {
            @Override
            public final Object apply(Object o) {
                Activity activity = (Activity) o;
                // getActionBar returns null when the activity has no action bar, and that null is
                // what ac.a receives.
                return ac.a(activity.getActionBar())
                        .a(new ActionBarCaster());
            }
        }

        return lookup.castTo(activityTag)
                .d(new SupportFilter())
                .b(new ActionBarLookup());
    }
}
