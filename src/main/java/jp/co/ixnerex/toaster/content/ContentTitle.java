/*
 * Builds a display title for one piece of content by applying a TitleComposer to the held content
 * info source. getTitle then extracts a plain string from the composed result.
 */
package jp.co.ixnerex.toaster.content;

import android.content.res.Resources;

import jp.co.ixnerex.drm.android.rights.ContentInfo;
import jp.co.ixnerex.toaster.download.xml.ProjectionMetadata;

public final class ContentTitle {
    final scala.ab<ContentInfo> source;
    private final ProjectionMetadata downloader;
    
    public ContentTitle(ContentInfo info) {
        // Convenience constructor that wraps the info and obtains the metadata object from
        // DownloaderHolder.
        this(scala.ac.a(info), DownloaderHolder.getDownloader());
    }
    
    public ContentTitle(scala.ab<ContentInfo> info, ProjectionMetadata downloader) {
        this.source = info;
        this.downloader = downloader;
    }

    public final String getTitle(Resources resources) {
        scala.ab<String> source = getTitleSource(resources);
        return (String) source.a(scala.ah.MODULE$.d);
    }

    public final scala.ab<String> getTitleSource(Resources resources) {
        return (scala.ab) this.source.a(new TitleComposer(resources));
    }
}
