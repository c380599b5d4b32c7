/*
 * Lazily creates one RightsManager per process around a RightsInfoProvider and passes licence
 * deletes to it.
 */
package jp.co.ixnerex.drm.android.rights;

import android.content.Context;

import java.io.File;

import jp.co.ixnerex.drm.android.RightsInfoProvider;

/**
 * The process-wide licence store access for deletes.
 */
public final class RightsManager {

    private static RightsManager instance;

    private final RightsInfoSource.Provider provider;

    private RightsManager(Context context) {
        this.provider = new RightsInfoProvider(context);
    }

    /**
     * Synchronized so concurrent first calls build only one instance; the application context is
     * kept so no activity is held for the process lifetime.
     */
    public static synchronized RightsManager getInstance(Context context) {
        // Later calls ignore their context argument.
        if (instance == null) {
            instance = new RightsManager(context.getApplicationContext());
        }
        return instance;
    }

    public void removeRights(File dcf) {
        provider.removeRights(dcf);
    }
}
