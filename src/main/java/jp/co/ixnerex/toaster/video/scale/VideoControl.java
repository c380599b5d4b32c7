package jp.co.ixnerex.toaster.video.scale;

import android.widget.MediaController;

/**
 * The playback control side of a video surface, as a MediaController drives it.
 */
public interface VideoControl extends MediaController.MediaPlayerControl {
}
