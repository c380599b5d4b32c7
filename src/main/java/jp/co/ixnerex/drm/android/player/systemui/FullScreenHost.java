package jp.co.ixnerex.drm.android.player.systemui;

/**
 * Something that can show its content full screen.
 */
public interface FullScreenHost {

    void setFullScreenMode(boolean fullScreen);
}
