/*
 * Handles WebView events for the fragment passed to the constructor, and exposes that fragment,
 * its m() activity and the inherited WebViewClient methods to the interfaces it implements. Link
 * loads go through shouldOverrideUrlLoading, which first offers the URI to UriResolution, then to
 * a download when PathExtensionMapper accepts the path, then to ExternalLinks, and only then to
 * the inherited handling. Unsupported-scheme errors feed the failing URL through a similar
 * resolution chain ending in ErrorPageRecovery. HTTP auth reuses credentials stored in the
 * WebView, otherwise may show a dialog through the parent activity, otherwise cancels; every SSL
 * error opens SslWarningDialog.
 */
package jp.co.ixnerex.toaster.browser;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.ixnerex.drm.android.ui.SslWarningDialog;
import jp.co.ixnerex.toaster.controller.CommandDispatcher;
import jp.co.ixnerex.toaster.controller.MessageHub;
import jp.co.ixnerex.toaster.controller.NavigationIntents;
import jp.co.ixnerex.toaster.controller.ResolverFactory;
import jp.co.ixnerex.toaster.controller.TabDialogs;
import jp.co.ixnerex.toaster.controller.UriResolution;
import jp.co.ixnerex.toaster.browser2.AuthModule;
import jp.co.ixnerex.toaster.browser2.ChildDialogBinder;
import jp.co.ixnerex.toaster.ui.web.DialogHosts;
import jp.co.ixnerex.toaster.browser2.AuthModule.FragmentHost.FragmentAuthMapper;
import jp.co.ixnerex.toaster.ui.web.HttpAuthRequest;
import jp.co.ixnerex.toaster.browser2.BrowserHost;
import jp.co.ixnerex.toaster.browser2.BrowserHost.ParentActivityLookup;
import jp.co.ixnerex.toolbox.dialog.DialogStations;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.bundle.MainUiHandlerInstaller;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import jp.co.ixnerex.toolbox.scala.webkit.ExternalLinks;

import scala.aa;
import scala.ab;
import scala.ac;
import scala.ah;
import scala.aw;
import scala.collection.c.bj;
import scala.collection.immutable.an;

public class BrowserViewClient
extends WebViewClient
implements PageCallbacks.Hook, DownloadHandler.UrlFilter, AuthModule.FragmentHost, DialogHosts.Host
{
   /**
    * Returned by getSupportFragment; its m() supplies the Activity used by getActivity and
    * isDialogShown.
    */
   private final android.support.v4.a.i owner;
   /**
    * Dialog id kept for getDialogId and setDialogId; the constructor sets it to the BASIC_AUTH id.
    */
   private int depth;
   /**
    * Both start as aa.MODULE$ from the constructor and change only through their setters.
    */
   private ab<PageCallbacks.Listener> pageListener;
   private ab<aw<String, Object>> pageCallback;

   /**
    * Assigned only by the setter with the long name; the constructor hands this to
    * MainUiHandlerInstaller.installMainHandler, and getUiHandler returns the value as stored.
    */
   private ab<Handler> uiHandlerHolder;

   public BrowserViewClient(android.support.v4.a.i owner) {
      super();

      this.owner = owner;
      MainUiHandlerInstaller.installMainHandler(this);

      setPageListener((ab) aa.MODULE$);
      setPageCallback((ab) aa.MODULE$);
      setDialogId(TabDialogs.DialogId.BASIC_AUTH.getId());
   }

   @Override
   public final int getDialogId() {
      return depth;
   }

   @Override
   public final void setDialogId(int depth) {
      this.depth = depth;
   }

   @Override
   public final void superOnReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
   }

   @Override
   public final void superOnPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
   }

   /**
    * Logs the URL, runs the inherited onPageFinished, then binds child dialogs for the view's
    * context; onPageStarted follows the same three steps.
    */
   @Override
   public final void handlePageFinished(WebView view, String url) {
      Logger.of("BrowserViewClient", this).debug(new bj().f("onPageFinished: url=").f(url).toString());
      superOnPageFinished(view, url);
      ChildDialogBinder.bindDialogs(view.getContext());
   }

   @Override
   public final void superOnPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
   }

   @Override
   public final void setPageListener(ab<PageCallbacks.Listener> listener) {
      this.pageListener = listener;
   }

   @Override
   public final void setPageCallback(ab<aw<String, Object>> callback) {
      this.pageCallback = callback;
   }

   /**
    * Returns true only when the owner's m() is null; onReceivedHttpAuthRequest then cancels the
    * request at once.
    */
   @Override
   public final boolean isDialogShown() {
      return getSupportFragment().m() == null;
   }

   @Override
   public final boolean superShouldOverrideUrlLoading(WebView view, String url) {
      return super.shouldOverrideUrlLoading(view, url);
   }

   @Override
   public final Activity getActivity() {
      return getSupportFragment().m();
   }

   @Override
   public final boolean isTwoPane() {
      // The registry for getActivity is consulted only when the owner's r() is true; its castTo
      // result for IntentHost is tested with FragmentAuthMapper, and any other outcome returns
      // false.
      if (getSupportFragment().r()) {
         TypedOption lookup = DialogRegistry.of(getActivity());
         scala.d.i hostTag = scala.d.l.a(NavigationIntents.IntentHost.class);
         ComponentLookup.lookup();
         if (lookup.castTo(hostTag).e(new FragmentAuthMapper(this))) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final ab<Activity> getParentActivity() {
      // getActivity can be null, and its value is wrapped with ac.a before ParentActivityLookup is
      // applied.
      return ac.a(getActivity()).a(new ParentActivityLookup());
   }

   @Override
   public final DialogStations.StationDialogManager getDialogFactory() {
      return DialogStations.StationDialogManager.fromHost(getParentActivity().a(ah.MODULE$.d));
   }

   @Override
   public final ab<PageCallbacks.Listener> getPageListener() {
      return pageListener;
   }

   @Override
   public final ab<aw<String, Object>> getPageCallback() {
      return pageCallback;
   }

   @Override 
   public ab<Handler> getUiHandler() {
      return uiHandlerHolder;
   }

   @Override
   public final android.support.v4.a.i getSupportFragment() {
      return owner;
   }

   @Override
   public void jp$co$ixnerex$toolbox$scala$os$UiHandler$Owner$_setter_$getUiHandler_$eq(ab uiHandlerHolder) {
      this.uiHandlerHolder = uiHandlerHolder;
   }

   /**
    * Page-finished events go to PageEvents.dispatchFinished with this client, not straight to
    * handlePageFinished.
    */
   @Override
   public void onPageFinished(WebView view, String url) {
      PageEvents.dispatchFinished(this, view, url);
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      Logger.of("BrowserViewClient", this).debug(new bj().f("onPageStarted: url=").f(url).toString());
      superOnPageStarted(view, url, favicon);
      ChildDialogBinder.bindDialogs(view.getContext());
   }

   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      // The inherited handler runs first; the two log lines record the error code and failing URL,
      // then the view's current and original URL.
      superOnReceivedError(view, errorCode, description, failingUrl);
      Logger errorLogger = Logger.of("ChromiumWorkaround#WebViewClientMixin", this);
      errorLogger.info(new an(ah.a("onReceivedError() errorCode=%s failingUrl=%s"))
            .format(ah.a((Object) new Object[]{Integer.valueOf(errorCode), failingUrl})));
      Logger urlLogger = Logger.of("ChromiumWorkaround#WebViewClientMixin", this);
      urlLogger.info(new an(ah.a("onReceivedError(): getUrl=%s getOriginalUrl=%s"))
            .format(ah.a((Object) new Object[]{view.getUrl(), view.getOriginalUrl()})));
      // -10 is WebViewClient.ERROR_UNSUPPORTED_SCHEME
      if (errorCode == -10) {
         // The value from forContext is cast to DownloadHandler; its context also builds the
         // resolver and dispatcher below.
         DownloadHandler downloads = (DownloadHandler) DownloadListenerFactory.forContext(view.getContext()).e();
         Uri uri = Uri.parse(failingUrl);
         Context context = downloads.context;
         CommandDispatcher dispatcher = new CommandDispatcher(context);
         // The failing URL is resolved, mapped to a dispatcher command and wrapped for downloads;
         // ResolveDownload and MailtoResolver are then supplied to b in that order, and
         // ErrorPageRecovery, holding this view and URL, is given to g.
         UriResolution.resolveUriWith(ResolverFactory.create(context), uri).a(new CommandDispatcher.CommandPairMapper(dispatcher))
               .a(new SubscriberWrapper(downloads)).b(new ResolveDownload(downloads, failingUrl, uri))
               .b(new MailtoResolver(downloads, failingUrl)).g(new ErrorPageRecovery(this, view, failingUrl));
      }
   }

   @Override
   public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
      // When isDialogShown is true, neither branch runs and the request is cancelled.
      if (!isDialogShown()) {
         // Reuse credentials stored by the WebView when allowed
         if (handler.useHttpAuthUsernamePassword() && view != null) {
            // Stored credentials are used only when the array has at least two entries and the
            // first two are non-null: {user, secret} leads to proceed, while {user, null} or a
            // one-element array falls through to the dialog check.
            String[] credentials = view.getHttpAuthUsernamePassword(host, realm);
            if (credentials != null && 2 <= credentials.length
                  && credentials[0] != null && credentials[1] != null) {
               handler.proceed(credentials[0], credentials[1]);
               return;
            }
         }
         // The dialog is built only when isTwoPane is true and getParentActivity().d() is false;
         // ShowDialogFn is then applied through g, and returning skips the cancel below.
         if (isTwoPane() && !getParentActivity().d()) {
            new HttpAuthRequest(this, view, handler, host, realm);
            getParentActivity().g(new BrowserHost.ShowDialogFn(this));
            return;
         }
      }
      // Every path that neither proceeds nor hands the request to the dialog ends here with
      // cancel.
      handler.cancel();
   }

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // No proceed or cancel happens here; the handler and error go to SslWarningDialog, whose
      // dialog is shown for each SSL error.
      new SslWarningDialog(handler, error).createDialog(view.getContext()).show();
   }

   @Override
   public final boolean accept(WebView view, String url) {
      // Uses the same decision as shouldOverrideUrlLoading, including side effects such as
      // starting a download.
      return shouldOverrideUrlLoading(view, url);
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Logger.of("UrlLoadingListener#WebViewClientMixin", this).info((new bj()).f("shouldOverrideUrlLoading() url=").f(url).toString());

      DownloadHandler downloads = (DownloadHandler) DownloadListenerFactory.forContext(view.getContext()).e();
      Uri uri = Uri.parse(url);
      CommandDispatcher dispatcher = new CommandDispatcher(downloads.context);
      MessageHub.HandlerProvider hub = downloads.listener;
      int handled;
      // Resolution with DefaultDispatch is tried first; only when its e test is false are the
      // download and external-app steps considered.
      if (!UriResolution.resolveUriWith(ResolverFactory.create(dispatcher.context), uri)
            .e(new CommandDispatcher.DefaultDispatch(dispatcher, hub))) {
         // When PathExtensionMapper accepts the URI path, the download starts and the URL counts
         // as handled without trying an external app.
         boolean download = ac.a(uri.getPath()).e(new PathExtensionMapper());
         if (download) {
            downloads.startDownload(url);
         }
         if (!download) {
            // Otherwise ExternalLinks.openExternal decides: true marks the URL handled, false
            // leaves handled at 0.
            if (!ExternalLinks.openExternal(downloads.context, url)) {
               handled = 0;
            } else {
               handled = 1;
            }
         } else {
            handled = 1;
         }
      } else {
         handled = 1;
      }
      // Any handled step returns true without calling the inherited method; only handled == 0
      // falls back to superShouldOverrideUrlLoading, whose result decides whether the WebView
      // loads the URL itself.
      return handled != 0 || superShouldOverrideUrlLoading(view, url);
   }

}
