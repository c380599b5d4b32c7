/*
 * Deferred action that, when run, opens mail composition through Mailer using the
 * DownloadHandler's Context and the stored URL; MailtoResolver creates it only for mailto URLs.
 */
package jp.co.ixnerex.toaster.browser;

import jp.co.ixnerex.toolbox.android.mail.Mailer;

import scala.ap;
import scala.e.x;

public final class MailtoLauncher extends scala.e.d implements ap {
    public MailtoLauncher(DownloadHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }
    private final DownloadHandler
                     handler;
    private final String url;
    
    @Override
    public final Object apply() {
        apply$mcV$sp();
        return x.a;
    }
    
    @Override
    public final void apply$mcV$sp() {
        Mailer.compose(handler.context, url);
    }
}
