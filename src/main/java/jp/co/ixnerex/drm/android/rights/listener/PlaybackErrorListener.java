package jp.co.ixnerex.drm.android.rights.listener;

import java.io.FileNotFoundException;

import jp.co.ixnerex.drm.android.rights.errors.ContentSourceError;
import jp.co.ixnerex.drm.android.rights.errors.ErrorWithCode;

/**
 * Receives playback errors, one method per kind.
 */
public interface PlaybackErrorListener {

    void logAndFinish(Exception e);

    void finishActivity();

    void finishPlayback();

    void showFileNotFound(FileNotFoundException e);

    /** The licence could not be had. */
    void showLoadError();

    void showSourceError(ContentSourceError error);

    void showUnsupportedFormat(ErrorWithCode error);

    /** HDMI output is restricted. */
    void pauseAndShowWarning();
}
