package jp.co.ixnerex.drm.android.rights.errors;

import java.net.URI;

/**
 * A URI whose scheme is not file, http or https.
 */
public class UnsupportedUriException extends Exception {

    public UnsupportedUriException(URI uri) {
        super(String.valueOf(uri));
    }
}
