package jp.co.ixnerex.drm.android.rights.config;

import android.content.Context;

/**
 * AppConfig under the name the players use.
 */
public final class AppMetadata extends AppConfig {

    private AppMetadata(Context context, String key) {
        super(context, key);
    }
}
