/*
 * Maps a MediaPlayerControl to a drawable id: the play icon while it is not playing, and the pause
 * icon while it is. An argument that is not a MediaPlayerControl makes the cast throw.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.MediaController;

import jp.co.ixnerex.toaster.ResourceIds;

import scala.ap;

public final class PlayingToIcon extends scala.e.f implements ap {

    @Override
    public final Object apply(Object control) {
        return !((MediaController.MediaPlayerControl)control).isPlaying() ?
                ResourceIds.drawable.ic_side_media_play : ResourceIds.drawable.ic_side_media_pause;
    }

}
