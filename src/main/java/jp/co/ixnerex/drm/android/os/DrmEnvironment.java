package jp.co.ixnerex.drm.android.os;

import android.content.Context;
import android.content.Intent;

/**
 * Sets up the DRM environment again and tells the lists when the storages changed.
 */
public final class DrmEnvironment {

    /** Sent, to this package only, when the storage list changed. */
    public static final String ACTION_LIST_UPDATED = "jp.co.ixnerex.drm.intent.action.storage.LIST_UPDATED";

    private DrmEnvironment() {
    }

    public static void setUp(Context context) {
        if (DrmSetup.init(context)) {
            context.sendBroadcast(new Intent(ACTION_LIST_UPDATED).setPackage(context.getPackageName()));
        }
    }
}
