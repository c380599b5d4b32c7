package jp.co.ixnerex.drm.android.os;

import android.content.Context;

/**
 * Rechecks the DRM environment when a screen comes back, since storages may have come or gone.
 */
public final class DrmRuntime {

    private DrmRuntime() {
    }

    public static void onResume(Context context) {
        DrmEnvironment.setUp(context);
    }
}
