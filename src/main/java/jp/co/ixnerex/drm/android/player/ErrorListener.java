/*
 * Maps each playback failure reported through PlaybackErrorListener onto the hosting Activity.
 * Terminal cases finish the Activity, and display cases open a managed dialog by numeric id
 * through showDialog, so that Activity's dialog creation must handle every id used here.
 * pauseAndShowWarning also pauses playback first when the Activity is a VideoPlayerHost.
 */
package jp.co.ixnerex.drm.android.player;

import android.app.Activity;
import android.util.Log;
import android.widget.MediaController;

import java.io.FileNotFoundException;

import jp.co.ixnerex.drm.android.rights.errors.ContentSourceError;
import jp.co.ixnerex.drm.android.rights.errors.ErrorWithCode;
import jp.co.ixnerex.drm.android.rights.listener.PlaybackErrorListener;
import jp.co.ixnerex.toolbox.net.NetworkState;

public class ErrorListener implements PlaybackErrorListener {

	public final Activity activity;

	public ErrorListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void logAndFinish(Exception e) {
		// The exception is logged with its stack trace before the Activity closes, so the cause is
		// kept.
		Log.e("WsdBasicErrorListener", "OnErrorListener.onDefault()", e);
		activity.finish();
	}

	@Override
	public final void finishActivity() {
		activity.finish();
	}

	@Override
	public final void finishPlayback() {
		activity.finish();
	}

	@Override
	public void showFileNotFound(FileNotFoundException e) {
		activity.showDialog(4321015);
	}

	@Override
	public final void showLoadError() {
		activity.showDialog(4321002);
	}

	@Override
	public final void showSourceError(ContentSourceError error) {
		int dialogId;
		// The scheme selects one of three dialog ids: http or https with no network connection,
		// http or https while connected, or any other scheme, including a null scheme, which
		// matches neither string.
		String scheme = error.uri.getScheme();
		boolean enablHttp = "http".equals(scheme) || "https".equals(scheme);
		if (enablHttp && !NetworkState.isConnected(activity.getApplicationContext())) {
			dialogId = 4321021;
		} else if (enablHttp) {
			dialogId = 4321012;
		} else {
			dialogId = 4321011;
		}
		activity.showDialog(dialogId);
	}

	@Override
	public void showUnsupportedFormat(ErrorWithCode error) {
		activity.showDialog(4321023);
	}

	@Override
	public final void pauseAndShowWarning() {
		// Only a VideoPlayerHost exposes the player surface, so other Activities get the dialog
		// without a pause.
		if (activity instanceof VideoPlayerHost) {
			MediaController.MediaPlayerControl ctrl = ((VideoPlayerHost) activity).getPlayerSurface().getMediaPlayerControl();
			ctrl.pause();
		}
		activity.showDialog(4321031);
	}
}
