package jp.co.ixnerex.toaster.video.options;

/**
 * Text launch options: the VR projection method and the stereo multiplex mode.
 */
public enum ProjectionOption {
    METHOD, MULTIPLEX
}
