/*
 * Drives playback of protected content. open loads a ContentSource asynchronously through
 * ContentLoader, then checkRights looks up stored rights for its content ID. With no usable rights
 * it asks the callback for acquisition; otherwise it uses up one count once and starts a
 * DcfHttpServer with the rights token, whose URL goes to onSourceReady. An HDMI listener can close
 * the session when output becomes restricted. rightsAcquired and countDecremented survive
 * saveState/restoreState, so a recreated session neither requests rights twice nor consumes
 * another use.
 */
package jp.co.ixnerex.drm.android;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import jp.co.ixnerex.drm.android.os.hdmi.HdmiListener;
import jp.co.ixnerex.drm.android.os.hdmi.HdmiSettings;
import jp.co.ixnerex.drm.android.rights.AcquisitionContract;
import jp.co.ixnerex.drm.android.rights.ContentInfo;
import jp.co.ixnerex.drm.android.rights.SessionContract;
import jp.co.ixnerex.drm.android.rights.errors.ContentSourceError;
import jp.co.ixnerex.drm.android.rights.errors.ErrorWithCode;
import jp.co.ixnerex.drm.android.rights.errors.RestrictedException;
import jp.co.ixnerex.drm.android.rights.errors.RightsUnavailableException;
import jp.co.ixnerex.drm.android.rights.errors.UnsupportedUriException;
import jp.co.ixnerex.drm.android.server.ContentLoader;
import jp.co.ixnerex.drm.android.server.ContentSource;
import jp.co.ixnerex.drm.android.server.DcfHttpServer;
import jp.co.ixnerex.drm.android.server.StubSource;
import jp.co.ixnerex.drm.android.stream.ContentInfoData;
import jp.co.ixnerex.drm.android.stream.ContentInfoSource;
import jp.co.ixnerex.toolbox.log.Logger;

public class RightsSession implements SessionContract.Session {
    /**
     * Bundle keys are prefixed with the class name to avoid clashing with other saved state.
     */
    private static final String ACQUIRED_KEY = RightsSession.class.getName() + ".is_rights_already_acquired";
    private static final String DECREMENTED_KEY = RightsSession.class.getName() + ".is_rights_count_decremented";
    private final Context context;
    private final SessionContract.Callback callback;
    private final Logger logger = Logger.of(this);
    private ContentLoader fetchTask;
    private Uri uri;
    /**
     * Holds the loaded ContentSource, not a rights record, and stays null until loading succeeds.
     */
    private ContentSource rights;
    private boolean rightsAcquired;
    private boolean countDecremented;
    /**
     * Non-null only while the local server is serving; the HDMI listener acts only in that case.
     */
    private DcfHttpServer acquireThread;
    private HdmiListener hdmiListener;
    private SessionContract.Options options = SessionContract.Options.DEFAULT;

    public RightsSession(Context context, SessionContract.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * alreadyTried reaches checkRights as its rightsAcquired argument.
     */
    private void startAcquisition(final Uri uri, final boolean alreadyTried) {
        if (rights == null) {
            try {
                fetchTask = new ContentLoader(context, new URI(uri.toString())) {
                    @Override
                    public final void onLoaded(ContentSourceError error) {
                        // close or a newer open replaces fetchTask, so results from an older
                        // loader are dropped here.
                        if (fetchTask != this) {
                            return;
                        }
                        fetchTask = null;
                        if (error == null) {
                            // Errors are dispatched by cause; a generic failure falls back to a
                            // StubSource that keeps the range support only when useStub is set.
                            rights = source;
                        } else if (ErrorWithCode.class.isInstance(error.getCause())) {
                            callback.onError((ErrorWithCode) error.getCause());
                            return;
                        } else if (FileNotFoundException.class.isInstance(error.getCause())) {
                            callback.onFileNotFound((FileNotFoundException) error.getCause());
                            return;
                        } else if (!options.useStub) {
                            callback.onSourceError(error);
                            return;
                        } else {
                            rights = new StubSource(source.supportsRange());
                        }
                        // uri is recorded only once a source exists, so a later reopen compares
                        // against the loaded URI.
                        RightsSession.this.uri = uri;
                        checkRights(alreadyTried);
                    }
                };
                fetchTask.loadAsync();
            } catch (URISyntaxException | UnsupportedUriException syntaxError) {
                callback.onUriError(syntaxError);
            }
        } else {
            // A source that is already loaded may only be reused for the same URI.
            if (!uri.equals(this.uri)) {
                throw new IllegalArgumentException("URI must be same.");
            }
            checkRights(alreadyTried);
        }
    }

    /**
     * At most one acquire request is made while rightsAcquired is false; any later or
     * already-issued case reports onRightsUnavailable.
     */
    private void reportRightsIssuer(boolean issuedAlready) {
        if (issuedAlready || rightsAcquired) {
            callback.onRightsUnavailable(new RightsUnavailableException());
            return;
        }
        rightsAcquired = true;
        String id = getContentId();
        ContentInfoData content = rights.getContent();
        String token = content.source.get(ContentInfoSource.ContentField.RightsIssuer);
        logger.debug("RightsIssuer=" + token);
        callback.onAcquireRequest(new AcquisitionContract.AcquireRequest(id, token));
    }

    /**
     * The parameter shadows the rightsAcquired field.
     */
    private void checkRights(boolean rightsAcquired) {
        final String id = getContentId();
        // With no content ID the original URI is handed over directly, with no rights lookup or
        // local server.
        if (id == null) {
            getHdmiListener().register(createHdmiSettings());
            callback.onSourceReady(uri);
            return;
        }
        final RightsStore.RightsRecord rights = loadRights();
        if (rights == null) {
            reportRightsIssuer(false);
            return;
        }
        if (!rights.isValid()) {
            reportRightsIssuer(!rightsAcquired);
            return;
        }
        HdmiSettings settings = createHdmiSettings();
        // The restriction is checked before a use is consumed, so a blocked session costs nothing.
        if (handleRestriction(HdmiSettings.isRestricted(settings.prefs))) {
            return;
        }
        // Example: uses 3 becomes 2 and is saved once. If the save fails, countDecremented stays
        // false and the next check tries again.
        if (!countDecremented && rights.uses != null) {
            rights.uses--;
            try {
                RightsStore store = new RightsStore(context);
                store.save(getContentId(), rights);
                countDecremented = true;
            } catch (IOException ex) {
            }
        }
        acquireThread = new DcfHttpServer(this.rights, rights.token);
        acquireThread.start();
        getHdmiListener().register(createHdmiSettings());
        callback.onSourceReady(Uri.parse(acquireThread.getUrl()));
    }

    /**
     * A restriction blocks only when the options ask for it; the session is then closed before the
     * callback hears of it.
     */
    private boolean handleRestriction(boolean restricted) {
        if (restricted && options.blockOnRestriction) {
            try {
                close();
            } catch (IOException ex) {
            }
            callback.onRestricted(new RestrictedException());
            return true;
        }
        return false;
    }

    private HdmiSettings createHdmiSettings() {
        return new HdmiSettings(context);
    }

    /**
     * Created lazily and kept, so close unregisters the same instance that was registered.
     */
    private HdmiListener getHdmiListener() {
        if (hdmiListener == null) {
            hdmiListener = new HdmiStateListener();
        }
        return hdmiListener;
    }

    private String getContentId() {
        String result = null;
        if (rights != null) {
            ContentInfoData content = rights.getContent();
            if (content != null) {
                result = content.contentId;
            }
        }
        return result;
    }

    /**
     * A read failure counts the same as a missing record and leads to an acquire request.
     */
    private RightsStore.RightsRecord loadRights() {
        try {
            RightsStore store = new RightsStore(context);
            return store.load(getContentId());
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final void open(Uri uri) {
        open(uri, null);
    }

    @Override
    public final void open(Uri uri, SessionContract.Options options) {
        try {
            close();
        } catch (IOException ex) {
        }
        this.options = options == null ? SessionContract.Options.DEFAULT : options;
        startAcquisition(uri, this.options.skipAcquire);
    }

    @Override
    public final void restoreState(Bundle state) {
        if (state != null) {
            rightsAcquired = state.getBoolean(ACQUIRED_KEY, false);
            countDecremented = state.getBoolean(DECREMENTED_KEY, false);
        }
    }

    /**
     * Only ESCAPING returns false; every other outcome returns true.
     */
    @Override
    public final boolean handleAcquireResult(int resultCode) {
        logger.debug("onAcquireRightsResult: resultCode=" + resultCode);
        AcquisitionContract.AcquireOutcome code = AcquisitionContract.AcquireOutcome.fromCode(resultCode);
        switch (code) {
            case ESCAPING:
                return false;
        }
        return true;
    }

    @Override
    public final CacheEntry getEntry() {
        return rights != null ? rights.getMetadata() : null;
    }

    @Override
    public final void saveState(Bundle outState) {
        outState.putBoolean(DECREMENTED_KEY, countDecremented);
        outState.putBoolean(ACQUIRED_KEY, rightsAcquired);
    }

    @Override
    public final boolean supportsRange() {
        return rights != null ? rights.supportsRange() : false;
    }

    @Override
    public final boolean isRemote() {
        return rights != null ? rights.isRemote() : false;
    }

    /**
     * Falls back to the content ID when the source has no PackageId field.
     */
    @Override
    public final String getPackageId() {
        String result = null;
        if (rights != null) {
            ContentInfoData content = rights.getContent();
            if (content != null) {
                result = content.source.get(ContentInfoSource.ContentField.PackageId);
                if (result == null) {
                    result = content.contentId;
                }
            }
        }
        return result;
    }

    @Override
    public final ContentInfo getContentInfo() {
        ContentInfo result = null;
        if (rights != null) {
            ContentInfoData content = rights.getContent();
            if (content != null) {
                result = new ContentInfo(content);
            }
        }
        return result;
    }

    @Override
    public final void release() {
        try {
            close();
        } catch (IOException ex) {
        }
    }

    @Override
    public void close() throws IOException {
        // Clearing fetchTask makes a pending onLoaded ignore its result. If no listener existed
        // yet, getHdmiListener creates one just to unregister it.
        fetchTask = null;
        DcfHttpServer temp = acquireThread;
        acquireThread = null;
        if (temp != null) {
            temp.interrupt();
        }
        final HdmiListener listener = getHdmiListener();
        HdmiSettings settings = createHdmiSettings();
        settings.prefs.unregisterOnSharedPreferenceChangeListener(listener.listener);
    }

    /**
     * Reacts only while the server runs, so HDMI changes before playback or after close are
     * ignored.
     */
    final class HdmiStateListener extends HdmiListener {
        @Override
        public final void onStateChanged(boolean prohibited) {
            if (acquireThread != null) {
                handleRestriction(prohibited);
            }
        }
    }
}
