/*
 * Zero-argument function that builds its result from the stored URI's path. ContentPathMapper
 * supplies the media-extension check, and DownloadRetry turns the stored handler and URL into a
 * deferred download.
 */
package jp.co.ixnerex.toaster.browser;

import android.net.Uri;

import scala.ac;
import scala.ap;

public final class ResolveDownload extends scala.e.a_2 implements ap {
    public ResolveDownload(DownloadHandler handler, String url, Uri uri) {
        this.handler = handler;
	this.url = url;
	this.uri = uri;
    }
    private final DownloadHandler handler;
    private final String url;
    private final Uri uri;
    
    @Override
    public final Object apply() {
        DownloadHandler handler = this.handler;
	String url = this.url;
	Uri uri = this.uri;
	// The URL passed to DownloadRetry is the stored string, not one rebuilt from the URI, so any
	// query or fragment in it is kept.
	return ac.a(uri.getPath()).
	    d(new ContentPathMapper()).
	    a(new DownloadRetry(handler, url));
    }
}
