package jp.co.ixnerex.drm.android.player;

/**
 * An activity that plays video in a PlayerSurface.
 */
public interface VideoPlayerHost {

    PlayerSurface getPlayerSurface();
}
