package jp.co.ixnerex.toaster.download;

import jp.co.ixnerex.toaster.content.CachedFile;

/**
 * An interface abstracted downloading item class.
 *
 */
public interface DownloadItem {

    /**
     * Get its name.
     *
     * @return String
     */
    String getName();

    /**
     * Get its URL.
     *
     * @return String
     */
    String getUrl();

    /**
     * Set its metadata object.
     *
     * @param metadata Metadata
     */
    void setMetadata(CachedFile metadata);

}
