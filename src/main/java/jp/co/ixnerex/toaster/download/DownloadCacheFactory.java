/*
 * Each newCache call builds a new android.support.v4.g.g keyed by String with ExtendedContentInfo
 * values, passing 1 to its constructor; the static initializer creates the instance that stores
 * itself in MODULE$.
 */
package jp.co.ixnerex.toaster.download;

import jp.co.ixnerex.drm.android.ui.ExtendedContentInfo;

public final class DownloadCacheFactory {

    public static android.support.v4.g.g<String, ExtendedContentInfo> newCache() {
        return new android.support.v4.g.g<String, ExtendedContentInfo>(1);
    }

    private DownloadCacheFactory() {
        MODULE$ = this;
    }

    public static DownloadCacheFactory MODULE$ = null;

    static {
        new DownloadCacheFactory();
    }

}
