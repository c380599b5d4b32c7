package jp.co.ixnerex.drm.android.keys.store;

import android.content.Context;

/**
 * rights.config.PreferenceStore under the name the model uses.
 */
public final class PreferenceStore extends jp.co.ixnerex.drm.android.rights.config.PreferenceStore {

    public PreferenceStore(Context context, String appId) {
        super(context, appId);
    }

    /**
     * The user agent for the given base and kind.
     */
    public String decrypt(String baseUa, String kind) {
        return get(baseUa, kind);
    }
}
