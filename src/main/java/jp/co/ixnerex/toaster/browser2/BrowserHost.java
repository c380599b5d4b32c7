/*
 * Sets out what a browser screen must provide: its activity, an optional parent activity, a dialog
 * id with a shown flag, a dialog manager and a two-pane flag. ParentActivityLookup passes an
 * activity's getParent() result to ac.a, together with an ActivityThunk that yields the original
 * activity. ShowDialogFn shows the host's current dialog id on the activity it is applied to.
 */
package jp.co.ixnerex.toaster.browser2;

import android.app.Activity;

import jp.co.ixnerex.toolbox.dialog.DialogStations;
import scala.ab;
import scala.ac;
import scala.ap;
import scala.e.x;

public interface BrowserHost {
    Activity getActivity();
    public static final class ParentActivityLookup extends scala.e.f implements ap {
        @Override
        public final Object apply(Object v1) {
            final Activity activity = (Activity)v1;
            return (Activity) ac.a(activity.getParent()).a(new ActivityThunk(activity));
        }
        public static final class ActivityThunk extends scala.e.a_2 implements ap {
            private final Activity activity;
            public ActivityThunk(Activity activity) {
                this.activity = activity;
            }
            @Override
            public final Object apply() {
                return this.activity;
            }
        }
    }
    ab<Activity> getParentActivity();

    int getDialogId();
    public static final class ShowDialogFn extends scala.e.f implements ap {
        private final BrowserHost host;
        /**
         * Only the host is kept; getDialogId is read at each apply, so a changed id takes effect
         * without rebuilding the function.
         */
        public ShowDialogFn(BrowserHost host) {
            this.host = host;
        }
        @Override
        public final Object apply(Object v1) {
            ((Activity)v1).showDialog(this.host.getDialogId());
            return x.a;
        }
    }
    boolean isDialogShown();

    DialogStations.StationDialogManager getDialogFactory();

    boolean isTwoPane();
}
