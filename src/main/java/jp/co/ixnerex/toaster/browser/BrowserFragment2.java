/*
 * Hosts a single browser WebView in a support-library fragment and hands most lifecycle, menu and
 * state work to WebViewFragmentSupport, WebViewFragmentBinder and MenuHostHelper. Most of the
 * one-letter superclass overrides call into those helpers. Named methods such as createView,
 * dispatchCreate, saveState, handlePause and handleResume instead forward to the superclass
 * versions that the overrides replace. The primary view is a BrowserWebView that records the
 * client it is given. openNewsEntry uses that client to register a page-finished handler for an
 * entry's URL before loading it. Menu callbacks do nothing whenever a visible parent fragment
 * exists.
 */
package jp.co.ixnerex.toaster.browser;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.a.i;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import scala.ab;
import scala.ac;
import scala.ah;
import scala.ap;
import scala.aq;
import scala.collection.bk;
import scala.collection.bl;
import scala.d.l;
import scala.e.f;
import scala.e.x;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.controller.ActivityCallbacks;
import jp.co.ixnerex.toaster.controller.BrowserOperation;
import jp.co.ixnerex.toaster.controller.HandlerFactory;
import jp.co.ixnerex.toaster.news.ui.NewsEntryRef;
import jp.co.ixnerex.toaster.ui.web.BackNavigation;
import jp.co.ixnerex.toaster.browser2.UrlMatchPredicate;
import jp.co.ixnerex.toaster.browser2.VideoUrlRegistry;
import jp.co.ixnerex.toaster.browser2.WebViewFragmentBinder;
import jp.co.ixnerex.toaster.browser2.WebViewFragmentHost;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.ObjectTaps;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.drawer.MenuHost;
import jp.co.ixnerex.toolbox.drawer.MenuHostHelper;
import jp.co.ixnerex.toolbox.scala.webkit.WebViewFragmentSupport;
import jp.co.ixnerex.toolbox.scala.webkit.WebViewHolder;
import jp.co.ixnerex.toolbox.scala.webkit.ViewState;

public class BrowserFragment2 extends i implements
WebViewFragmentHost, ActivityCallbacks.ActivityListener,
BrowserOperation.BrowserControls, BrowserOperation.BrowserHolder, MenuHost {
  /**
   * Holder passed in through setHolder and returned unchanged by getHolder; it is null until
   * setHolder runs.
   */
  private WebViewHolder tabsProvider;
  /**
   * State passed in through setViewState and returned as-is by getUrls; it is null until
   * setViewState runs.
   */
  private aq<String> pagerAdapter;
  private Logger helper;
  /**
   * Volatile so that getLogger can read it without locking. Once it is true, helper is already
   * assigned, because ensureHelper writes helper before it sets the flag.
   */
  private volatile boolean initialized;

  {
    // This instance initializer runs before any constructor body: it prepares the holder first and
    // then restores view state through the binder.
    WebViewFragmentSupport.initHolder(this);
    WebViewFragmentBinder.restoreViewState(this);
  }

  /**
   * Creates the logger lazily. The flag is checked again under the lock so that two threads racing
   * past getLogger do not both call Logger.of.
   */
  private Logger ensureHelper() {
    synchronized (this) {
      if (!this.initialized) {
        this.helper = Logger.of(this);
        this.initialized = true;
      }
    }
    return this.helper;
  }

  // true when a parent fragment exists and is not hidden; the parent then owns the options menu
  private boolean hasVisibleParent() {
    return ac.a(this.p()).e(new NotHiddenCheck());
  }

  @Override
  final public Handler getHandler() {
    return HandlerFactory.createHandler(this);
  }

  @Override
  final public View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    return WebViewFragmentSupport.createFragmentView(this, inflater, container, savedInstanceState);
  }

  @Override
  final public void a(final Activity activity) {
    // Goes through onActivityReady, which only calls the superclass a(Activity), so this override
    // adds no work of its own.
    onActivityReady(activity);
  }

  @Override
  final public void a(final Bundle savedInstanceState) {
    MenuHostHelper.createFragments(this, savedInstanceState);
  }

  @Override
  final public void a(final Menu menu) {
    // When a visible parent exists this is skipped, and the menu is left to the parent.
    if (!hasVisibleParent()) {
      WebViewFragmentBinder.bindMenu(this, menu);
    }
  }

  @Override
  final public void a(final Menu menu, final MenuInflater inflater) {
    // Uses the same parent check as a(Menu): inflation happens only when no visible parent
    // fragment exists.
    if (!hasVisibleParent()) {
      MenuHostHelper.createFragmentOptionsMenu(this, menu, inflater);
    }
  }

  @Override
  final public void setHolder(final WebViewHolder provider) {
    this.tabsProvider = provider;
  }

  @Override
  final public void setPendingViews(final ab<WebView> pendings) {
    WebViewFragmentSupport.attachWebViews(this, pendings);
  }

  @Override
  final public void setViewState(final aq adapter) {
    this.pagerAdapter = adapter;
  }

  @Override
  final public boolean a(final MenuItem item) {
    // Short-circuits: with a visible parent the item is reported as unhandled (false) and the
    // binder is never asked.
    return !hasVisibleParent() && WebViewFragmentBinder.handleMenuItem(this, item);
  }

  @Override
  final public boolean dispatchOptionsMenu(final bk<Object> menuHosts) {
    return MenuHostHelper.hasDrawerFragmentIn(this, menuHosts);
  }

  @Override
  final public boolean canNavigateBack() {
    return WebViewFragmentBinder.canGoBack(this);
  }

  @Override
  final public boolean canNavigateForward() {
    return WebViewFragmentBinder.canGoForward(this);
  }

  @Override
  final public WebViewHolder getHolder() {
    return this.tabsProvider;
  }

  @Override
  final public void releaseHolder() {
    // This method and its three siblings below call the superclass y, h, x and w. This class
    // overrides those to call helpers, so these named methods are the only way from outside to
    // reach the superclass behaviour.
    super.y();
  }

  @Override
  final public void releaseViews() {
    super.h();
  }

  @Override
  final public void handlePause() {
    super.x();
  }

  @Override
  final public void handleResume() {
    super.w();
  }

  @Override
  final public ab<ViewState> getStates() {
    return WebViewFragmentSupport.getMappedUrls(this);
  }

  @Override
  final public ab<WebView> getWebViews() {
    return WebViewFragmentSupport.getWebViews(this);
  }

  @Override
  final public WebView getWebView() {
    return WebViewFragmentSupport.getWebView(this);
  }

  @Override
  final public bk<Object> fragmentMenus() {
    // Declares exactly one menu resource, the browser menu, wrapped in the collection type that
    // fragmentMenus returns.
    return (bk) bl.MODULE$.a(ah.a(new int[] {
      ResourceIds.menu.browser
    }));
  }

  final public ab<NewsProvider> getNewsEntries() {
    // lookup is called before every DialogRegistry.of call in this class.
    ComponentLookup.lookup();
    // Casts the result of p() to NewsProvider through DialogRegistry; c(Bundle) and
    // BrowserWebView.onBackPressed both read entries through this.
    return DialogRegistry.of(this.p()).castTo(l.a(NewsProvider.class));
  }

  @Override
  final public ab getUrls() {
    return this.pagerAdapter;
  }

  @Override
  final public BrowserOperation.BrowserControls getBrowser() {
    return this;
  }

  @Override
  final public Logger getLogger() {
    // The fast path reads the volatile flag without locking. Only before initialization does it
    // fall into the synchronized ensureHelper.
    return this.initialized ? this.helper : ensureHelper();
  }

  @Override
  final public void onActivityReady(final Activity activity) {
    super.a(activity);
  }

  @Override
  final public View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    return super.a(inflater, container, savedInstanceState);
  }

  @Override
  final public void setupWebView() {
    WebViewFragmentSupport.handleResume(this);
  }

  @Override
  final public void c(final Bundle savedInstanceState) {
    super.c(savedInstanceState);
    // Runs only on a fresh creation. When a saved state is being restored, entries are not opened
    // again from the provider.
    if (savedInstanceState == null) {
      // Takes the provider's entries through EntryListSelector and passes them to
      // NewsEntryClickHandler, which calls openNewsEntry with the entry it receives.
      getNewsEntries().b(new EntryListSelector()).g(new NewsEntryClickHandler(this));
    }
  }

  @Override
  final public void createOptionsMenu(final Menu menu, final MenuInflater inflater) {
    super.a(menu, inflater);
  }

  @Override
  final public void c(final boolean value) {
    WebViewFragmentBinder.setFullscreenMode(this, value);
  }

  @Override
  final public void reloadPage() {
    WebViewFragmentBinder.bindReload(this);
  }

  @Override
  final public void d(final Bundle outState) {
    WebViewFragmentSupport.saveInstanceState(this, outState);
  }

  @Override
  final public void inflateMenu(final Menu menu) {
    super.a(menu);
  }

  @Override
  final public boolean handleOtherMenuItem(final MenuItem item) {
    return super.a(item);
  }

  @Override
  final public void setMenuVisible(final boolean menuVisible) {
    super.c(menuVisible);
  }

  @Override
  final public void h() {
    WebViewFragmentSupport.handleDestroyView(this);
  }

  @Override
  final public void dispatchCreate(final Bundle savedInstanceState) {
    super.a(savedInstanceState);
  }

  @Override
  final public void saveState(final Bundle outState) {
    super.d(outState);
  }

  @Override
  public void loadUrl(final String url) {
    WebViewFragmentBinder.loadUrl(this, url);
  }

  @Override
  public void openNewsEntry(final NewsEntryRef entry) {
    ComponentLookup.lookup();
    // Casts the fragment's WebViews to BrowserWebView and hands the result to NewsEntryOpener,
    // which registers a handler for this entry's URL on the view's TrackingWebViewClient.
    DialogRegistry.of(WebViewFragmentSupport.getWebViews(this).a(ah.MODULE$.d)).castTo(l.a(l.a(this), BrowserWebView.class, ah.a((Object[]) new scala.d.i[0]))).g(new NewsEntryOpener(this, entry));
    // Loading comes after registration, so the handler is already in place when this URL finishes
    // loading.
    loadUrl(entry.getUrl());
  }

  /**
   * Function object used by c(Bundle). It returns x.a after opening so that it fits the
   * f<NewsEntryRef, x> shape.
   */
  private static final class NewsEntryClickHandler extends f<NewsEntryRef, x> implements ap
  {
    final BrowserFragment2 owner;

    NewsEntryClickHandler(BrowserFragment2 owner) {
      this.owner = owner;
    }

    @Override
    public x apply(NewsEntryRef entry) {
      owner.openNewsEntry(entry);
      return x.a;
    }
  }

  /**
   * Second step of openNewsEntry: reads back the client that BrowserWebView recorded in
   * setWebViewClient, casts it to TrackingWebViewClient and passes it to PageFinishedSetup.
   */
  final private class NewsEntryOpener extends f<BrowserWebView, x> implements ap {
    final BrowserFragment2 owner;
    final NewsEntryRef entry;

    NewsEntryOpener(BrowserFragment2 owner, NewsEntryRef entry) {
      this.owner = owner;
      this.entry = entry;
    }

    @Override
    public x apply(BrowserWebView webView) {
      ComponentLookup.lookup();
      DialogRegistry.of(webView.webViewClient).castTo(l.a(TrackingWebViewClient.class)).g(new PageFinishedSetup(this));
      return x.a;
    }

    final class PageFinishedSetup extends f<TrackingWebViewClient, x> implements ap {
      final NewsEntryOpener opener;

      PageFinishedSetup(NewsEntryOpener opener) {
        this.opener = opener;
      }

      @Override
      public x apply(TrackingWebViewClient client) {
        // The TrackingWebViewClient is used directly as the VideoUrlRegistry that holds the
        // handlers.
        final VideoUrlRegistry registry = client;
        final String url = opener.entry.getUrl();
        // PageHandler pairs the entry with the value of the fragment's m().
        final NewsEntryRef.PageHandler handler = new NewsEntryRef.PageHandler(opener.entry, opener.owner.m());
        final VideoUrlRegistry.Callback callback = new VideoUrlRegistry.Callback(handler);
        Logger.of("ViewClient_onPageFinished", registry).log("add_onPageFinished: url=" + url);
        // Combines the registry's current handlers with a UrlMatchPredicate holding the entry URL
        // and callback, and passes the result to addHandlers.
        registry.addHandlers(registry.getHandlers().b((scala.Function2) new UrlMatchPredicate(url, callback)));
        return x.a;
      }
    }
  }

  /**
   * Contract that getNewsEntries casts the parent to: getEntries feeds c(Bundle), and hasNext
   * feeds BrowserWebView.onBackPressed.
   */
  public static interface NewsProvider {
    ab<NewsEntryRef> getEntries();
    boolean hasNext();
  }

  private static final class EntryListSelector extends f<NewsProvider, ab<NewsEntryRef>> implements ap
  {
    @Override
    public ab<NewsEntryRef> apply(final NewsProvider provider) {
      return provider.getEntries();
    }
  }

  private static final class HasMoreEntriesCheck extends f<NewsProvider, Boolean> implements ap
  {
    @Override
    public Boolean apply(final NewsProvider provider) {
      return provider.hasNext();
    }
  }

  /**
   * Used by hasVisibleParent; it yields true when t() of the given fragment is false.
   */
  private static final class NotHiddenCheck extends f<i, Boolean> implements ap
  {
    @Override
    public Boolean apply(final i fragment) {
      return !fragment.t();
    }
  }

  @Override
  final public WebView getPrimaryView() {
    // Each call builds a new BrowserWebView and runs WebViewConfigurer on it before returning it.
    return ObjectTaps.tap(new BrowserWebView(), new WebViewConfigurer(this));
  }

  @Override
  final public void w() {
    WebViewFragmentBinder.setupWebView(this);
  }

  @Override
  final public void x() {
    WebViewFragmentSupport.handlePause(this);
  }

  @Override
  final public void y() {
    WebViewFragmentSupport.handleDestroy(this);
  }

  /**
   * Inner class so that it can reach the fragment's m() and getNewsEntries.
   */
  public class BrowserWebView extends WebViewBuilder {
    /**
     * Assigned only in setWebViewClient below; NewsEntryOpener reads it to find the
     * TrackingWebViewClient.
     */
    WebViewClient webViewClient;

    public BrowserWebView() {
      super(BrowserFragment2.this.m(), 0);
    }

    @Override
    public boolean onBackPressed() {
      // Returns true when the news provider reports hasNext, and BackNavigation.handleBack is then
      // not called; otherwise handleBack decides the result.
      return getNewsEntries().e(new HasMoreEntriesCheck()) || BackNavigation.handleBack(this);
    }

    @Override
    public void setWebViewClient(WebViewClient c) {
      // The client is recorded before the superclass call, so the field is set whenever the view
      // has been given a client.
      this.webViewClient = c;
      super.setWebViewClient(c);
    }
  }

  private static final class WebViewConfigurer extends f<WebView, x> implements ap {
    final BrowserFragment2 owner;

    WebViewConfigurer(BrowserFragment2 owner) {
      this.owner = owner;
    }

    @Override
    public x apply(WebView webView) {
      // The download listener is built from the fragment and the value of its m().
      webView.setDownloadListener(DownloadListenerFactory.newDownloadListener(owner, owner.m()));
      webView.setWebChromeClient(new ChromeClient(owner));
      // Because getPrimaryView passes a BrowserWebView, this call goes through its
      // setWebViewClient override and records the client for openNewsEntry.
      webView.setWebViewClient(new TrackingWebViewClient(owner));
      return x.a;
    }
  }
}
