/*
 * Singleton-style holder whose static initializer stores the instance in MODULE$. getDownloader
 * returns whatever ProjectionMetadataFactory.createDefault produces, on each call.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.toaster.download.xml.ProjectionMetadata;
import jp.co.ixnerex.toaster.download.xml.ProjectionMetadataFactory;

public final class DownloaderHolder {
    public static DownloaderHolder MODULE$ = null;

    static {
        new DownloaderHolder();
    }
    
    private DownloaderHolder() {
        MODULE$ = this;
    }
    
    public static ProjectionMetadata getDownloader() {
        ProjectionMetadataFactory metaDataFactory = ProjectionMetadataFactory.MODULE$;
        return ProjectionMetadataFactory.createDefault();
    }
}
