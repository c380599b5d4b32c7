/*
 * Reads one meta-data entry of the running package's manifest by key. Each value call asks the
 * PackageManager afresh, so nothing is cached. load, get and of build instances, and getValue,
 * appName and getKey all return value().
 */
package jp.co.ixnerex.drm.android.rights.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * A value of the application's manifest meta-data, read by key.
 */
public class AppConfig {

    private final Context context;
    private final String key;

    protected AppConfig(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public static AppConfig load(Context context, String key) {
        return new AppConfig(context, key);
    }

    public static AppConfig get(Context context, String key) {
        return load(context, key);
    }

    /**
     * The application's own entry, "application_id".
     */
    public static AppConfig of(Context context) {
        return load(context, "application_id");
    }

    /**
     * Returns null when the manifest has no such meta-data.
     */
    public String value() {
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the application declares no meta-data at all; a non-string
            // value goes through toString, so an integer entry 5 gives "5".
            Object v = data == null ? null : data.get(key);
            return v == null ? null : v.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown own package gives null, the same as a missing key.
            return null;
        }
    }

    public String getValue() {
        return value();
    }

    public String appName() {
        return value();
    }

    public String getKey() {
        return value();
    }
}
