/*
 * Deferred action that, when run, calls startDownload on the DownloadHandler held by a
 * DownloadRetry, passing that retry's URL; DownloadRetry creates a new one on each call.
 */
package jp.co.ixnerex.toaster.browser;

import scala.ap;
import scala.e.x;

public final class DownloadAction extends scala.e.d implements ap {
    public DownloadAction(DownloadRetry retry) {
        this.retry = retry;
    }
    private final DownloadRetry retry;

    
    /**
     * Evaluates the computation with side effects
     */
    @Override
    public final Object apply() {
        apply$mcV$sp();
        return x.a;
    }

    @Override
    public final void apply$mcV$sp() {
        retry.handler.startDownload(retry.url);
    }
}
