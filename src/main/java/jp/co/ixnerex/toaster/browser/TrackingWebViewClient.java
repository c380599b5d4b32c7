/*
 * Extends BrowserViewClient with a handler collection that is replaced rather than changed in
 * place. It starts as x.MODULE$ at construction, and whenever a page finishes or runForUrl is
 * called, f on the current collection receives a UrlFunctionInvoker for that view and URL. The
 * result is stored back through addHandlers.
 */
package jp.co.ixnerex.toaster.browser;

import android.webkit.WebView;

import jp.co.ixnerex.toaster.browser2.UrlFunctionInvoker;
import jp.co.ixnerex.toaster.browser2.VideoUrlRegistry;
import jp.co.ixnerex.toolbox.log.Logger;

import scala.collection.c.bj;
import scala.collection.immutable.x;

/**
 * WebViewの追跡を行うViewClient
 */
public class TrackingWebViewClient extends BrowserViewClient implements VideoUrlRegistry {
	/**
	 * Written only through addHandlers and read only through getHandlers.
	 */
	private scala.collection.immutable.o<scala.Function2<WebView, String, Object>> loadedPages;

	public TrackingWebViewClient(final android.support.v4.a.i fragment) {
		super(fragment);
		// Gives getHandlers a value before the first page finishes, since onPageFinished and
		// runForUrl call f on it.
		addHandlers((scala.collection.immutable.o) x.MODULE$);
	}

	@Override
	public final void addHandlers(final scala.collection.immutable.o<scala.Function2<WebView, String, Object>> handlers) {
		loadedPages = handlers;
	}

	@Override
	public final scala.collection.immutable.o<scala.Function2<WebView, String, Object>> getHandlers() {
		return loadedPages;
	}

	@Override
	public final void runForUrl(final WebView view, final String url) {
		// Same update as the end of onPageFinished, but without logging or the onPageLoaded call.
		addHandlers((scala.collection.immutable.o) getHandlers().f(new UrlFunctionInvoker(view, url)));
	}

	@Override
	public final void onPageLoaded(final WebView view, final String url) {
		PageEvents.onPageLoaded(this, view, url);
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		// getOriginalUrl can differ from url after a redirect, which is why both are logged under
		// the same tag.
		Logger.of("ViewClient_onPageFinished", this).debug(new bj().f("onPageFinished: url=").f(url).toString());
		Logger.of("ViewClient_onPageFinished", this).debug(new bj().f("view.getOriginalUrl=").f(view.getOriginalUrl()).toString());
		// PageEvents is notified before the handler collection is replaced below.
		onPageLoaded(view, url);
		final scala.collection.immutable.o<scala.Function2<WebView, String, Object>> handlers =
				(scala.collection.immutable.o) getHandlers().f(new UrlFunctionInvoker(view, url));
		addHandlers(handlers);
	}
}
