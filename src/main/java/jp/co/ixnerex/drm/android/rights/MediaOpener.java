/*
 * Adapts RightsSession to a narrower Session and Sink pair. create builds a SinkSession that owns
 * a RightsSession, passes itself in as that session's Callback, and forwards each Session method
 * to it. Every callback except onSourceReady and onAcquireRequest goes to the single Sink.onError.
 * ErrorDispatcher undoes that merge with instanceof tests, routing each error to the
 * PlaybackErrorListener method for its kind.
 */
package jp.co.ixnerex.drm.android.rights;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

import jp.co.ixnerex.drm.android.RightsSession;
import jp.co.ixnerex.drm.android.rights.errors.ContentSourceError;
import jp.co.ixnerex.drm.android.rights.errors.ErrorWithCode;
import jp.co.ixnerex.drm.android.rights.errors.RestrictedException;
import jp.co.ixnerex.drm.android.rights.errors.RightsUnavailableException;
import jp.co.ixnerex.drm.android.rights.listener.PlaybackErrorListener;

/**
 * The protected-playback session as the player sees it: one sink for the opened URI, the errors
 * and the licence request.
 */
public final class MediaOpener {

    private MediaOpener() {
    }

    public interface Session {
        String getContentId();

        Uri getUri();

        boolean handleRightsResult(int resultCode);

        void close();

        void restoreState(Bundle state);

        void saveState(Bundle outState);

        void openAsync(Uri uri, OpenOptions options);
    }

    public interface Sink {
        void onOpen(Uri uri);

        void onError(Exception e);

        void onAcquireRequest(AcquisitionContract.AcquireRequest request);
    }

    public static class OpenOptions extends SessionContract.Options {
        public OpenOptions(boolean useStub, boolean skipAcquire, boolean blockOnRestriction) {
            super(useStub, skipAcquire, blockOnRestriction);
        }

        public static final class Defaults {
            private Defaults() {
            }

            public static OpenOptions get() {
                // Copies the three DEFAULT flags into a new OpenOptions on each call: with DEFAULT
                // built as (true, false, true), get() gives useStub true, skipAcquire false and
                // blockOnRestriction true.
                SessionContract.Options d = SessionContract.Options.DEFAULT;
                return new OpenOptions(d.useStub, d.skipAcquire, d.blockOnRestriction);
            }
        }
    }

    public static Session create(Context context, Sink sink) {
        return new SinkSession(context, sink);
    }

    /**
     * A RightsSession whose callbacks go to a Sink.
     */
    static final class SinkSession implements Session, SessionContract.Callback {
        private final Sink sink;
        private final RightsSession session;

        SinkSession(Context context, Sink sink) {
            // sink is set before the RightsSession is built with this as its callback, so a
            // callback made during that construction already finds the sink.
            this.sink = sink;
            this.session = new RightsSession(context, this);
        }

        @Override
        public String getContentId() {
            ContentInfo info = session.getContentInfo();
            // The content ID is the path of the session's content info, and null while the session
            // has none.
            return info == null ? null : info.path;
        }

        @Override
        public Uri getUri() {
            return session.getUri();
        }

        @Override
        public boolean handleRightsResult(int resultCode) {
            // resultCode is the licence page's activity result, one of the
            // AcquisitionContract.AcquireOutcome codes; the answer comes straight from
            // RightsSession.
            return session.handleAcquireResult(resultCode);
        }

        @Override
        public void close() {
            // Closing this session releases the RightsSession; the Sink is not told.
            session.release();
        }

        @Override
        public void restoreState(Bundle state) {
            session.restoreState(state);
        }

        @Override
        public void saveState(Bundle outState) {
            session.saveState(outState);
        }

        @Override
        public void openAsync(Uri uri, OpenOptions options) {
            // OpenOptions extends SessionContract.Options, so the options pass through unchanged.
            session.open(uri, options);
        }

        @Override
        public void onSourceReady(Uri uri) {
            sink.onOpen(uri);
        }

        @Override
        public void onError(ErrorWithCode error) {
            sink.onError(error);
        }

        @Override
        public void onFileNotFound(FileNotFoundException error) {
            sink.onError(error);
        }

        @Override
        public void onSourceError(ContentSourceError error) {
            sink.onError(error);
        }

        @Override
        public void onUriError(Exception error) {
            // A URI error arrives as a plain Exception, so ErrorDispatcher sends it to
            // logAndFinish unless it also is one of the types it tests for.
            sink.onError(error);
        }

        @Override
        public void onRightsUnavailable(RightsUnavailableException error) {
            sink.onError(error);
        }

        @Override
        public void onRestricted(RestrictedException error) {
            sink.onError(error);
        }

        @Override
        public void onAcquireRequest(AcquisitionContract.AcquireRequest request) {
            sink.onAcquireRequest(request);
        }
    }

    /**
     * Hands an error to the listener method for its kind.
     */
    public static final class ErrorDispatcher {
        private final PlaybackErrorListener listener;

        public ErrorDispatcher(PlaybackErrorListener listener) {
            this.listener = listener;
        }

        /**
         * The first matching test wins, so an error that is an instance of two of these types goes
         * to the earlier branch; anything matching none is logged and the listener finishes.
         */
        public void dispatch(Exception e) {
            if (e instanceof ErrorWithCode) {
                listener.showUnsupportedFormat((ErrorWithCode) e);
            } else if (e instanceof FileNotFoundException) {
                listener.showFileNotFound((FileNotFoundException) e);
            } else if (e instanceof ContentSourceError) {
                listener.showSourceError((ContentSourceError) e);
            } else if (e instanceof RightsUnavailableException) {
                // The exception itself is not passed on; the listener shows a generic load error.
                listener.showLoadError();
            } else if (e instanceof RestrictedException) {
                // A restriction pauses playback and warns instead of finishing, unlike the other
                // errors.
                listener.pauseAndShowWarning();
            } else {
                listener.logAndFinish(e);
            }
        }
    }
}
