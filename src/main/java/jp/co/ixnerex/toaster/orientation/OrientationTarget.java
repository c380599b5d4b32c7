/*
 * Lets an activity re-apply its orientation whenever the orientation preference changes.
 * OrientationListener holds the activity. The target stores the listener that OrientationBinder
 * registers and unregisters, and is released after unregistering.
 */
package jp.co.ixnerex.toaster.orientation;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.model.SettingsPrefs;

public interface OrientationTarget {
    public static final class OrientationListener
            implements SharedPreferences.OnSharedPreferenceChangeListener {
        final Activity activity;

        public OrientationListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
            // Only a change under the orientation key re-applies orientation; every other key
            // returns early. If the resource string were null, only a null key would pass.
            String prefKey = this.activity.getString(R.string.preference_key_orientation);
            if (prefKey == null) {
                if (key != null) {
                    return;
                }
            } else if (!prefKey.equals(key)) {
                return;
            }
            SettingsPrefs.OrientationHelper.applyOrientation(this.activity);
        }
    }

    void restoreState2(Bundle savedInstanceState);

    void setListener(OrientationListener listener);

    OrientationTarget.OrientationListener getListener();

    void release();
}
