package jp.co.ixnerex.toaster.video.window;

import jp.co.ixnerex.drm.android.player.PlayerSurface;

/**
 * A player activity whose video view is attached to its window by a WindowViewAttacher.
 */
public interface WindowAttachable {
    /**
     * The video view as the base activity sets it up, before it is attached.
     */
    PlayerSurface getSuperView();
}
