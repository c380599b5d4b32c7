package jp.co.ixnerex.drm.android.rights;

import android.net.Uri;
import android.os.Bundle;

import java.io.Closeable;
import java.io.FileNotFoundException;

import jp.co.ixnerex.drm.android.CacheEntry;
import jp.co.ixnerex.drm.android.rights.errors.ContentSourceError;
import jp.co.ixnerex.drm.android.rights.errors.ErrorWithCode;
import jp.co.ixnerex.drm.android.rights.errors.RestrictedException;
import jp.co.ixnerex.drm.android.rights.errors.RightsUnavailableException;

/**
 * The protected-playback session and the callbacks it reports to.
 */
public final class SessionContract {

    private SessionContract() {
    }

    public static class Options {
        public static final Options DEFAULT = new Options(true, false, true);

        /** An unopenable source is handed out as it is, without DRM. */
        public final boolean useStub;
        /** Expired rights are acquired again instead of reported unavailable. */
        public final boolean skipAcquire;
        /** Playback is stopped while HDMI output is restricted. */
        public final boolean blockOnRestriction;

        public Options(boolean useStub, boolean skipAcquire, boolean blockOnRestriction) {
            this.useStub = useStub;
            this.skipAcquire = skipAcquire;
            this.blockOnRestriction = blockOnRestriction;
        }
    }

    public interface Callback {
        /** The URI for the player: the local server's, or the original one. */
        void onSourceReady(Uri uri);

        void onError(ErrorWithCode error);

        void onFileNotFound(FileNotFoundException error);

        void onSourceError(ContentSourceError error);

        void onUriError(Exception error);

        void onRightsUnavailable(RightsUnavailableException error);

        void onRestricted(RestrictedException error);

        void onAcquireRequest(AcquisitionContract.AcquireRequest request);
    }

    public interface Session extends Closeable {
        Uri getUri();

        void open(Uri uri);

        void open(Uri uri, Options options);

        void restoreState(Bundle state);

        /** false when the user left the licence page. */
        boolean handleAcquireResult(int resultCode);

        CacheEntry getEntry();

        void saveState(Bundle outState);

        boolean supportsRange();

        boolean isRemote();

        String getPackageId();

        ContentInfo getContentInfo();

        void release();
    }
}
