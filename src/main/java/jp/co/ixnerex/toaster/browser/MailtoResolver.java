/*
 * Zero-argument function that checks its URL for the mailto: prefix. On a match it returns a
 * MailtoLauncher for the same handler and URL inside aq; otherwise it returns aa.MODULE$.
 */
package jp.co.ixnerex.toaster.browser;

import scala.aa;
import scala.ap;
import scala.aq;

public final class MailtoResolver extends scala.e.a_2 implements ap {
    public MailtoResolver(DownloadHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }
    private final DownloadHandler
                     handler;
    private final String url;
    
    @Override
    public final Object apply() {
	DownloadHandler handler = this.handler;
	String url = this.url;
	// startsWith is case-sensitive, so a URL beginning with MAILTO: in upper case does not match
	// and falls to the else branch.
	if (url.startsWith("mailto:")) {
	    return new aq(new MailtoLauncher(handler, url));
	} else {
	    return aa.MODULE$;
	}
    }
}
