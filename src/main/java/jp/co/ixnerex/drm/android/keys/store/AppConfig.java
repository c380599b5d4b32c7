package jp.co.ixnerex.drm.android.keys.store;

import android.content.Context;

/**
 * rights.config.AppConfig under the name the model uses.
 */
public final class AppConfig extends jp.co.ixnerex.drm.android.rights.config.AppConfig {

    private AppConfig(Context context, String key) {
        super(context, key);
    }
}
