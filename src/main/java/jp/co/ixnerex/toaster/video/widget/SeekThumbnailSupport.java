package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;
import android.os.Build;

/**
 * Device check for seek thumbnails.
 */
public final class SeekThumbnailSupport {
    private SeekThumbnailSupport() {
    }

    /**
     * MediaMetadataRetriever.setDataSource(String, Map), which sends the user agent, needs API 14.
     */
    public static boolean isSupported() {
        return 14 <= Build.VERSION.SDK_INT;
    }

    public static Context contextOf(MediaControllerPanel panel) {
        return panel.context;
    }
}
