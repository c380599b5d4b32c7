/*
 * Wraps a file or http(s) URI in a ContentSource chosen by scheme, and opens that source on
 * demand. loadAsync calls the subclass's onLoaded callback with null on success or a
 * ContentSourceError on failure. On the main thread it opens the source on an AsyncTask worker and
 * reports back on the main thread. On any other thread it opens the source inline.
 */
package jp.co.ixnerex.drm.android.server;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import java.io.File;
import java.net.URI;

import jp.co.ixnerex.drm.android.rights.config.AppConfig;
import jp.co.ixnerex.drm.android.rights.config.PreferenceStore;
import jp.co.ixnerex.drm.android.rights.errors.ContentSourceError;
import jp.co.ixnerex.drm.android.rights.errors.UnsupportedUriException;
import jp.co.ixnerex.toolbox.log.Logger;

public abstract class ContentLoader {
    private final URI uri;
    private final Context context;
    public final ContentSource source;

    public ContentLoader(final Context context, final URI uri)
            throws UnsupportedUriException {
        // The application context is kept so the loader does not hold an Activity; it is also what
        // builds the user agent below.
        this.context = context.getApplicationContext();
        this.uri = uri;
        final String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            this.source = new FileContentSource(new File(uri));
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            // Remote sources send a user agent built from the configured application id, tagged
            // for streaming.
            String appId = AppConfig.get(this.context, "application_id").value();
            String ua = new PreferenceStore(this.context, appId).buildUserAgent(null, "streaming");
            this.source = new HttpSource(this.context, uri, ua);
        } else {
            throw new UnsupportedUriException(uri);
        }
    }

    /**
     * Turns any exception from open() into an error value, so callers test for null instead of
     * catching.
     */
    final ContentSourceError load() {
        try {
            this.source.open();
            return null;
        } catch (Exception e) {
            Logger.of(this).error("load(): catch: ", e);
            return new ContentSourceError(this.uri, e);
        }
    }
    protected abstract void onLoaded(ContentSourceError error);

    public final void loadAsync() {
        // Off the main thread, the blocking open() runs directly and onLoaded fires on the calling
        // thread.
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            onLoaded(this.load());
            return;
        }
        AsyncTask task = new AsyncTask() {
            @Override
            protected final Object doInBackground(Object[] args) {
                return ((ContentLoader[]) args)[0].load();
            }
            @Override
            protected final void onPostExecute(Object error) {
                ContentLoader.this.onLoaded((ContentSourceError) error);
            }
        };
        // The loader travels as the task argument; onPostExecute runs on the main thread with the
        // value from doInBackground.
        task.execute(new ContentLoader[]{this});
    }
}
