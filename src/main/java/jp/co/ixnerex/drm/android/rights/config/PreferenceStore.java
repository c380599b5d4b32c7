package jp.co.ixnerex.drm.android.rights.config;

import android.content.Context;
import android.text.TextUtils;

/**
 * Builds the HTTP user agent of one application: the base agent (the system's when none is given),
 * the application id, and the kind of request ("header", "streaming", ...) when there is one.
 */
public class PreferenceStore {

    private final String appId;

    public PreferenceStore(Context context, String appId) {
        this.appId = appId;
    }

    public String get(String baseUa, String kind) {
        StringBuilder sb = new StringBuilder(TextUtils.isEmpty(baseUa) ? System.getProperty("http.agent", "") : baseUa);
        sb.append(' ').append(appId);
        if (!TextUtils.isEmpty(kind)) {
            sb.append(" (").append(kind).append(')');
        }
        return sb.toString();
    }

    public String buildUserAgent(String baseUa, String kind) {
        return get(baseUa, kind);
    }

    public String userAgent() {
        return get(null, null);
    }
}
