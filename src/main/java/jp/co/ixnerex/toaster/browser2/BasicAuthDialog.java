/*
 * Shows a username and password prompt and hands what was typed to a callback. BasicAuthController
 * is the station: it builds the dialog and listens to its button clicks, cancel and dismissal.
 * BasicAuthAlertDialog inflates the two fields and empties them when it starts again after a long
 * enough absence. A callback set with setCallback receives onOk from the positive button. It
 * receives onRelease when it is replaced or when the dialog is dismissed.
 */
package jp.co.ixnerex.toaster.browser2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toolbox.dialog.DialogStations;

public final class BasicAuthDialog {

    static final class BasicAuthAlertDialog extends AlertDialog {
        /**
         * 60 * 3 * 1000 = 180000 ms. Text typed before a stop shorter than this survives the next
         * start.
         */
        private static long THRESHOLD = 60 * 3 * 1000;
        /**
         * Holds the last time the dialog stopped, or its creation time before any stop. It is
         * saved and restored under "MyDialog.time", so the timeout also holds across state
         * restores.
         */
        private long shownAt = System.currentTimeMillis();
        BasicAuthAlertDialog(Context c, BasicAuthController controller) {
            // The controller is the cancel listener (cancelable is true) and also the dismiss
            // listener, so dismissing the dialog clears the controller's callback.
            super(c, true, controller);
            setOnDismissListener(controller);
            setIcon(0);
            setTitle(R.string.browser_auth_title);
            setView(LayoutInflater.from(c).inflate(R.layout.basic_auth, null));
            setButton(
                    BUTTON_NEGATIVE,
                    c.getString(R.string.cancel),
                    controller
                      );
            setButton(
                    BUTTON_POSITIVE,
                    c.getString(R.string.ok),
                    controller
                    );
        }

        /**
         * A missing view is skipped quietly. A found view is cast to TextView, so any other view
         * type throws ClassCastException.
         */
        private void clearText(int id) {
            final View v = this.findViewById(id);
            if (v == null) {
                return;
            }
            ((TextView)v).setText(null);
        }
        @Override
        public final void onRestoreInstanceState(Bundle savedInstanceState) {
            super.onRestoreInstanceState(savedInstanceState);
            // When the bundle has no saved time, the current value is kept.
            this.shownAt = savedInstanceState.getLong("MyDialog.time", this.shownAt);
        }
        @Override
        public final Bundle onSaveInstanceState() {
            final Bundle bundle = super.onSaveInstanceState();
            bundle.putLong("MyDialog.time", this.shownAt);
            return bundle;
        }
        @Override
        protected final void onStart() {
            super.onStart();
            // Example: stopped at t=0 and started at t=120000, 120000 < 180000, so the fields keep
            // their text. Started at t=200000, both fields are emptied.
            if (System.currentTimeMillis() - this.shownAt < THRESHOLD) {
                return;
            }
            clearText(R.id.username);
            clearText(R.id.password);
        }
        @Override
        protected final void onStop() {
            // onStart measures the elapsed time from this stamp.
            this.shownAt = System.currentTimeMillis();
            super.onStop();
        }
    }

    public static final class BasicAuthController
            implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, DialogStations.Station {
        private BasicAuthCallback callback;
        /**
         * Returns null when the interface is not a Dialog or the field is absent, so onOk may
         * receive null for either value.
         */
        private static String getFieldText(DialogInterface dialogInterface, int id) {
            if (dialogInterface instanceof Dialog) {
                final View v = ((Dialog)dialogInterface).findViewById(id);
                if (v != null) {
                    return ((TextView)v).getText().toString();
                }
            }
            return null;
        }
        @Override
        public final Dialog createDialog(Context context) {
            return new BasicAuthAlertDialog(context, this);
        }
        public final void setCallback(BasicAuthCallback callback) {
            // Setting the same callback again does nothing and does not release it.
            if (this.callback == callback) {
                return;
            }
            // The new callback is installed before the old one gets onRelease, so during onRelease
            // the controller already points at the new callback.
            final BasicAuthCallback oldCallback = this.callback;
            this.callback = callback;
            if (oldCallback != null) {
                oldCallback.onRelease();
            }
        }
        /**
         * Nothing happens on cancel, because cancelling an Android dialog also dismisses it and
         * onDismiss does the release.
         */
        @Override
        public final void onCancel(DialogInterface dialogInterface) {
        }
        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            switch (which) {
            // Only the positive button reports, and only when a callback is set. Otherwise control
            // falls into the default branch and nothing happens.
            case DialogInterface.BUTTON_POSITIVE:
                if (this.callback != null) {
                    this.callback.onOk(
                            getFieldText(dialogInterface, R.id.username),
                            getFieldText(dialogInterface, R.id.password));
                    break;
                }
            default: break;
            }
        }
        /**
         * Dismissal releases the current callback through setCallback(null). Later OK clicks
         * report nothing until a new callback is set.
         */
        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            setCallback(null);
        }
    }

    /**
     * onOk receives the two field texts, each possibly null. onRelease is called once the
     * controller has dropped this callback.
     */
    public interface BasicAuthCallback {
        void onOk(String username, String password);
        void onRelease();
    }
}
