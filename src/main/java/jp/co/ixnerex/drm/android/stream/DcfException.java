/*
 * Unchecked exception for a malformed DCF file, made from either a message or a wrapped cause.
 */
package jp.co.ixnerex.drm.android.stream;

/**
 * A malformed DCF file.
 */
public class DcfException extends RuntimeException {

    public DcfException(String message) {
        super(message);
    }

    public DcfException(Throwable cause) {
        super(cause);
    }
}
