package jp.co.ixnerex.toaster.video.options;

/**
 * On/off launch options of a player intent.
 */
public enum FlagOption {
    PLAY, FINISH_ON_COMPLETE, FULLSCREEN, SHOW_BUFFERING, REACQUIRE_RIGHTS
}
