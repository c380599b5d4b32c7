/*
 * Android download listener for a WebView that decides how to handle each download a page starts.
 * Depending on the MIME type, the media extension of the URL path and the app configuration, a URL
 * is sent on for download, played back by streaming, dropped, or opened in an outside browser.
 * startDownload is the shared exit for the download cases and is also what DownloadAction calls
 * when it runs.
 */
package jp.co.ixnerex.toaster.browser;

import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import jp.co.ixnerex.toaster.controller.MessageHub;
import jp.co.ixnerex.toaster.controller.MessageHub.HandlerProvider;
import jp.co.ixnerex.toaster.controller.PlayerIntent;
import jp.co.ixnerex.toaster.model.AppConfig;
import jp.co.ixnerex.toolbox.util.intent.BrowserInvocation;
import jp.co.ixnerex.toolbox.log.Logger;

import scala.ac;
import scala.collection.c.bj;

public final class DownloadHandler
    implements DownloadListener {
    
    public interface UrlFilter {
        boolean accept(WebView webView, String url);
    }
    public final HandlerProvider
                     listener;
    public final Context context;
    
    public DownloadHandler(HandlerProvider listener, Context context) {
        this.listener = listener;
        this.context = context;
    }
    
    /**
     * When downloadless is on, the URL goes to PlayerIntent for playback only if HTTP streaming is
     * also on, and is otherwise ignored. When downloadless is off, an ENTER_DOWNLOAD message
     * carrying the URL is sent at once to the listener through MessageHub.
     */
    public final void startDownload(String url) {
        AppConfig.AppTraits traits = AppConfig.getConfig();
        if (traits.getDownloadless()) {
            if (traits.getHttpStreaming()) {
                PlayerIntent.MODULE$.startPlayback(context, Uri.parse(url));
            }
        } else {
            MessageHub.MessageSender sender = new MessageHub.MessageSender(listener);
            sender.sendNow(MessageHub.MessageType.ENTER_DOWNLOAD, url);
        }
    }
    @Override
    public final void onDownloadStart(String url,
                                String userAgent,
                                String contentDisposition,
                                String mimetype,
                                long contentLength) {
        Logger.of("DownloadListener", this).debug(new bj().f("onDownloadStart() mimetype=").f(
            mimetype).toString());
        // This MIME type, compared without regard to case, goes straight to startDownload and the
        // path is never checked.
        if ("application/vnd.wsdrm-contents".equalsIgnoreCase(mimetype)) {
            startDownload(url);
            return;
        }
        
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        // Any other type is judged by the URL path using PathExtensionMapper: a media extension
        // leads to startDownload. Anything else opens the URI with BrowserInvocation's default
        // options on this handler's Context.
        if (ac.a(path).e(new PathExtensionMapper())) {
            startDownload(url);
        } else {
            BrowserInvocation.viewUri(uri, BrowserInvocation.defaultOptions()).start(context);
        }
    }


}
