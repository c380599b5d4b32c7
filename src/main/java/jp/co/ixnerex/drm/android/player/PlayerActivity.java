package jp.co.ixnerex.drm.android.player;

import android.app.Activity;

/**
 * Base of the video player activities: the surface that plays, for the error dialogs and the scale
 * menu.
 */
public abstract class PlayerActivity extends Activity implements VideoPlayerHost {

    /** The surface that shows the video. */
    public abstract PlayerSurface getDrmView();

    @Override
    public PlayerSurface getPlayerSurface() {
        return getDrmView();
    }

    /** The video view, for the scale menu. */
    public Object videoView() {
        return getDrmView();
    }
}
