/*
 * Abstract VideoView player on PlayerActivity. onResume opens the intent's data through a lazily
 * made MediaOpener session. SessionSink then loads the opened URI, routes errors to ErrorListener,
 * or starts DrmRightsActivity with code 321001. onPrepared seeks to resumePosition and may start
 * playback. onPause keeps the position, stops playback and closes the session, and the position
 * also survives recreation through saved state.
 */
package jp.co.ixnerex.toaster.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import jp.co.ixnerex.drm.android.player.ErrorListener;
import jp.co.ixnerex.drm.android.player.PlayerActivity;
import jp.co.ixnerex.drm.android.player.PlayerSurface;
import jp.co.ixnerex.drm.android.player.util.SeekHookController;
import jp.co.ixnerex.drm.android.rights.AcquisitionContract;
import jp.co.ixnerex.drm.android.rights.MediaOpener;
import jp.co.ixnerex.toaster.video.widget.PlayerHost;

import scala.ab;

/**
 * VideoView player: opens the intent's URI through the DRM session and plays what the session
 * gives in the surface of getDrmView. The position is kept over pause and recreation.
 */
public abstract class BaseVideoActivity
        extends PlayerActivity
        implements MediaPlayer.OnPreparedListener, PlayerHost.TaskFactoryProvider {

    /**
     * Created on first use by getSession and reused for the activity's life, across close and
     * openAsync calls.
     */
    private MediaOpener.Session session;
    /**
     * Read from the launching intent in onCreate; onPrepared reads playWhenReady, so preparation
     * must follow onCreate.
     */
    private PlayerOptions.LaunchArgs launchArgs;
    /** Where the next prepare starts; 0 is the beginning. */
    private int resumePosition;

    /** The surface that shows the video. Its view must be a VideoView. */
    public abstract PlayerSurface getDrmView();

    /** The URI being played. */
    public abstract ab<Uri> getUriSource();

    private VideoView getVideoView() {
        // Throws ClassCastException if a subclass's surface holds another view type.
        return (VideoView) getDrmView().getView();
    }

    private MediaOpener.Session getSession() {
        // Built lazily so whichever lifecycle call needs it first creates it, including
        // onRestoreInstanceState, which runs before onResume.
        if (session == null)
            session = MediaOpener.create(getApplicationContext(), new SessionSink());
        return session;
    }

    public PlayerSurface setupVideoView() {
        return getDrmView();
    }

    /** The fallback controller when no other is chosen. */
    public MediaController getContainer() {
        return new SeekHookController(this);
    }

    @Override
    public Object videoView() {
        return getDrmView();
    }

    @Override
    public ab<Uri> taskFactory() {
        return getUriSource();
    }

    /** Called with each URI the session opens. */
    public void setVideoUri(Uri uri) {
        VideoView view = getVideoView();
        view.setVideoURI(uri);
        getDrmView().setMediaController(getContainer());
        view.requestFocus();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        VideoView view = getVideoView();
        // Seeks only for a stored position. Clearing it afterwards makes a later prepare start
        // from 0 unless onPause stores a new one.
        if (resumePosition > 0)
            view.seekTo(resumePosition);
        resumePosition = 0;
        if (launchArgs.playWhenReady)
            view.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchArgs = new PlayerOptions.LaunchArgs(getIntent());
        PlayerSurface surface = setupVideoView();
        setContentView(surface.getView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Set once here; setVideoUri only changes the URI, so each new prepare still reaches
        // onPrepared.
        getVideoView().setOnPreparedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The result arrives in SessionSink.
        getSession().openAsync(getIntent().getData(), MediaOpener.OpenOptions.Defaults.get());
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoView view = getVideoView();
        // Before the first prepare the pending position is kept.
        if (view.getCurrentPosition() > 0)
            resumePosition = view.getCurrentPosition();
        // After this, the next resume opens the media again and onPrepared runs once more.
        view.stopPlayback();
        getSession().close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause runs before onDestroy in the normal lifecycle, so close is usually called here
        // on a session already closed there.
        getSession().close();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSession().saveState(outState);
        // Example: paused at 42000 ms and then recreated, restore sets resumePosition to 42000,
        // and the next onPrepared seeks there.
        outState.putInt("jp.co.ixnerex.toaster.video.BaseVideoActivity.position", resumePosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        getSession().restoreState(savedInstanceState);
        // getInt gives 0 for a missing key, which means starting from the beginning.
        resumePosition = savedInstanceState.getInt("jp.co.ixnerex.toaster.video.BaseVideoActivity.position");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refused licence ends the player.
        if (requestCode == 321001 && !getSession().handleRightsResult(resultCode))
            finish();
    }

    final class SessionSink implements MediaOpener.Sink {
        @Override
        public void onOpen(Uri uri) {
            setVideoUri(uri);
        }

        /** Errors show the DRM dialogs through showDialog. */
        @Override
        public void onError(Exception e) {
            new MediaOpener.ErrorDispatcher(new ErrorListener(BaseVideoActivity.this)).dispatch(e);
        }

        @Override
        public void onAcquireRequest(AcquisitionContract.AcquireRequest request) {
            Intent rightsIntent = new Intent(getApplicationContext(), DrmRightsActivity.class);
            // fillIntent adds the request's data to the rights intent; the answer comes back to
            // onActivityResult under the same code 321001.
            startActivityForResult(request.fillIntent(rightsIntent), 321001);
        }
    }
}
