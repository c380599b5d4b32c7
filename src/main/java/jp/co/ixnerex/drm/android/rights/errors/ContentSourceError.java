package jp.co.ixnerex.drm.android.rights.errors;

import java.net.URI;

/**
 * A content source that could not be opened; the cause tells why.
 */
public class ContentSourceError extends Exception {

    public final URI uri;

    public ContentSourceError(URI uri, Exception cause) {
        super(String.valueOf(uri), cause);
        this.uri = uri;
    }
}
