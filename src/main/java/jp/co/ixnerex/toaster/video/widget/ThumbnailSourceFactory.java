/*
 * Turns a video Uri into a ThumbnailSource. The user agent comes from a PreferenceStore keyed by
 * the app's configured name. SourceLoader gives an instance, built with the host context, to the
 * task factory.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;
import android.net.Uri;

import jp.co.ixnerex.drm.android.rights.config.AppConfig;
import jp.co.ixnerex.drm.android.rights.config.PreferenceStore;

import scala.ap;

public final class ThumbnailSourceFactory extends scala.e.f implements ap
{
    @Override
    public final Object apply(Object o) {
        Uri uri = (Uri) o;
        String appName = AppConfig.of(context).appName();
        String userAgent = new PreferenceStore(context, appName).userAgent();
        return new ThumbnailWidget.ThumbnailSource(uri, userAgent);
    }

    private final Context context;
    public ThumbnailSourceFactory(Context c) { this.context = c; }
}
