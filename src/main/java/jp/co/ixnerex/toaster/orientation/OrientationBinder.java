/*
 * Ties an activity's screen orientation to the orientation preference. installListener must run
 * first, because bind and unbind both read target.getListener(). bind applies the stored
 * orientation, restores state and then registers the listener with the settings preferences.
 * unbind unregisters that same listener before releasing the target.
 */
package jp.co.ixnerex.toaster.orientation;

import android.app.Activity;
import android.os.Bundle;

import jp.co.ixnerex.toaster.model.SettingsPrefs;

public abstract class OrientationBinder {
    public static void unbind(OrientationTarget target) {
        OrientationTarget.OrientationListener orientationListener = target.getListener();
        SettingsPrefs.getPreferences(orientationListener.activity).unregisterOnSharedPreferenceChangeListener(orientationListener);
        target.release();
    }

    public static void bind(OrientationTarget target, Bundle savedInstanceState) {
        SettingsPrefs.OrientationHelper.applyOrientation(target.getListener().activity);
        target.restoreState2(savedInstanceState);
        OrientationTarget.OrientationListener orientationListener = target.getListener();
        SettingsPrefs.getPreferences(orientationListener.activity).registerOnSharedPreferenceChangeListener(orientationListener);
    }

    public static void installListener(OrientationTarget target) {
        // The target must itself be an Activity, or this cast throws ClassCastException.
        target.setListener(new OrientationTarget.OrientationListener((Activity) target));
    }
}
