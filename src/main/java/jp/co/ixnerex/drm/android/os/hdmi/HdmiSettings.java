/*
 * Keeps a "restricted" flag in a private preferences file that follows whether an HDMI audio sink
 * is plugged in. The first instance in the process registers a PlugReceiver for the HDMI audio
 * plug broadcast on the application context. It then feeds the receiver the sticky intent that
 * registration returns, so the flag matches the current state at once.
 */
package jp.co.ixnerex.drm.android.os.hdmi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;

/**
 * The HDMI state, kept in preferences: output is restricted while an HDMI sink is plugged in. The
 * first instance starts following the plug broadcasts.
 */
public final class HdmiSettings {

    static final String KEY_RESTRICTED = "restricted";

    private static BroadcastReceiver receiver;

    public final SharedPreferences prefs;

    public HdmiSettings(Context context) {
        Context app = context.getApplicationContext();
        this.prefs = app.getSharedPreferences("wsdrm_hdmi", Context.MODE_PRIVATE);
        // The class lock lets only one receiver be registered even when instances are built on
        // several threads; nothing here unregisters it.
        synchronized (HdmiSettings.class) {
            if (receiver == null) {
                receiver = new PlugReceiver(prefs);
                Intent sticky = app.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
                // registerReceiver returns the last sticky broadcast or null, and onReceive reads
                // null as unplugged.
                receiver.onReceive(app, sticky);
            }
        }
    }

    public static boolean isRestricted(SharedPreferences prefs) {
        return prefs.getBoolean(KEY_RESTRICTED, false);
    }

    static final class PlugReceiver extends BroadcastReceiver {
        private final SharedPreferences prefs;

        PlugReceiver(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only plug state 1 counts; a null intent or a missing extra gives 0, so unplugged.
            boolean plugged = intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1;
            // Writing only on change keeps preference listeners such as HdmiListener from firing
            // when nothing changed.
            if (plugged != isRestricted(prefs)) {
                prefs.edit().putBoolean(KEY_RESTRICTED, plugged).commit();
            }
        }
    }
}
