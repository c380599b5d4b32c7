package jp.co.ixnerex.drm.android.rights.errors;

/**
 * Playback blocked while HDMI output is restricted.
 */
public class RestrictedException extends Exception {
}
