/*
 * Exposes PreferenceStore's lookup as build: build(baseUa, kind) returns get(baseUa, kind)
 * unchanged, and the constructor passes its arguments straight through.
 */
package jp.co.ixnerex.drm.android.rights.config;

import android.content.Context;

/**
 * PreferenceStore under the name the players use.
 */
public final class UserAgentBuilder extends PreferenceStore {

    public UserAgentBuilder(Context context, String appId) {
        super(context, appId);
    }

    public String build(String baseUa, String kind) {
        return get(baseUa, kind);
    }
}
