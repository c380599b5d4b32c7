package jp.co.ixnerex.drm.android.rights.errors;

/**
 * No valid licence, also after the acquisition attempt.
 */
public class RightsUnavailableException extends Exception {
}
