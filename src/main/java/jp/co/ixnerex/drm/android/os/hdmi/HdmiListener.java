package jp.co.ixnerex.drm.android.os.hdmi;

import android.content.SharedPreferences;

/**
 * Told when the HDMI restriction changes, once registered on the settings.
 */
public abstract class HdmiListener {

    /** Held here, since preferences keep their listeners only weakly. */
    public final SharedPreferences.OnSharedPreferenceChangeListener listener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                    if (HdmiSettings.KEY_RESTRICTED.equals(key)) {
                        onStateChanged(HdmiSettings.isRestricted(prefs));
                    }
                }
            };

    public void register(HdmiSettings settings) {
        settings.prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public abstract void onStateChanged(boolean prohibited);
}
