package jp.co.ixnerex.toaster.download;

import jp.co.ixnerex.drm.android.ui.ExtendedContentInfo;

/**
 * A listener invoked in the result of download.
 *
 */
public interface DownloadListener2 {

    /**
     * Called if download is succeeded.
     *
     * @param downloadItem DownloadItem
     * @param extendedInfo ExtendedContentInfo
     */
    void onSuccess(
            DownloadItem downloadItem,
            ExtendedContentInfo extendedInfo);

    /**
     * Called if download is failed.
     *
     * @param downloadItem DownloadItem
     * @param exception Throwable
     */
    void onError(
            DownloadItem downloadItem,
            Throwable exception);

}
