package jp.co.ixnerex.toaster.video.options;

/**
 * Intent launch options: the intent to start after playback.
 */
public enum IntentOption {
    POST_PLAY_INTENT
}
