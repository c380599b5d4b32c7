package jp.co.ixnerex.drm.android.os;

import android.content.Context;

import jp.co.ixnerex.drm.android.os.hdmi.HdmiSettings;

/**
 * Lists the storages and starts following the HDMI state.
 */
public final class DrmSetup {

    private DrmSetup() {
    }

    /**
     * Returns true when the storage list changed.
     */
    public static boolean init(Context context) {
        new HdmiSettings(context);
        return StorageDirectories.init(context);
    }
}
