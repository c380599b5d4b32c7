/*
 * Function object that ignores its argument and returns a new DownloadAction for its stored
 * handler and URL, so nothing is downloaded until that action is run; ResolveDownload creates it.
 */
package jp.co.ixnerex.toaster.browser;

import scala.ap;

public final class DownloadRetry extends scala.e.f implements ap {
    public DownloadRetry(DownloadHandler handler, String url) {
        super();
        this.handler = handler;
        this.url = url;
    }
    final DownloadHandler
          handler;
    public final String url;
    
    @Override
    public final Object apply(Object path) {
        return new DownloadAction(this);
    }
}
