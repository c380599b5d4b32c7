package jp.co.ixnerex.toaster.video.options;

/**
 * Angle launch options in degrees.
 */
public enum AngleOption {
    ANGLE_OF_ELEVATION, ANGLE_OF_VIEW
}
