/*
 * Loads metadata for the content at a Uri: the stream obtained through the client objects is
 * wrapped in a DcfInputStream and read into an ExtendedContentInfo. The user agent comes from a
 * PreferenceStore opened under the application_id config value, and it is set only when a value is
 * stored.
 */
package jp.co.ixnerex.drm.android.ui;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import jp.co.ixnerex.drm.android.rights.config.AppConfig;
import jp.co.ixnerex.drm.android.rights.config.PreferenceStore;
import jp.co.ixnerex.drm.android.stream.DcfFileOpener;
import jp.co.ixnerex.drm.android.stream.DcfInputStream;

import org.apache.a.f.b.h;

public final class ContentMetadataLoader extends DcfFileOpener
{

    public final ExtendedContentInfo loadMetadata(Context context, Uri target)
    {
        final AppConfig config = AppConfig.load(context, "application_id");
        final String appid = config.getValue();

        final PreferenceStore store = new PreferenceStore(context, appid);
        final String useragent = store.get(null, "header");
        
        final String url = target.toString();
        final org.apache.a.b.a.b get = new org.apache.a.b.a.b(url);
        // bytes=0-65535 is HTTP range syntax naming the first 65,536 bytes of the resource.
        get.a("Range", "bytes=0-65535");
        
        try
        {
            final h client = new h();

            final org.apache.a.i.e params = client.a();
            // With no stored value, the http.useragent parameter is left untouched, though the log
            // line below still reports whatever it holds.
            if (useragent != null)
            {
                params.a("http.useragent", useragent);
            }
            jp.co.ixnerex.toolbox.log.Logger.of("MetadataExtractor", this).log("user-agent: " + params.a("http.useragent"));

            final int timeout = 3000;
            org.apache.a.i.d.a(params, timeout);
            org.apache.a.i.d.b(params);

            // The returned ExtendedContentInfo is fully constructed from the stream before the
            // finally block runs.
            InputStream body = client.b(get).b().a();
            return new ExtendedContentInfo(new DcfInputStream(body, true));
        }
        finally
        {
            // Any Throwable from get.h() is swallowed, so this cleanup never replaces the result
            // or an exception from the try block.
            try
            {
                get.h();
            }
            catch (final Throwable ignored)
            {
            }
        }
    }
    
}
