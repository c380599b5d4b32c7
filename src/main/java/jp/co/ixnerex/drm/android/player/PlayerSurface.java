package jp.co.ixnerex.drm.android.player;

import android.view.View;
import android.widget.MediaController;

import jp.co.ixnerex.drm.android.CacheEntry;

/**
 * A view that plays video, as the player activities use it.
 */
public interface PlayerSurface {

    View getView();

    MediaController.MediaPlayerControl getMediaPlayerControl();

    void setMediaController(MediaController controller);

    /**
     * Sets the cache entry being played, or null. hardwired keeps the player's own buffer
     * percentage when the entry is complete.
     */
    void setContent(CacheEntry entry, boolean hardwired);

    void stopProgressTimer();
}
