/*
 * Hosts the browser screen as a support-library fragment whose lifecycle callbacks are forwarded
 * to WebViewFragmentSupport, WebViewFragmentBinder, MenuHostHelper and ScreenTrackingHelper. Those
 * helpers call back through the host interfaces, whose release, pause, resume, menu and state
 * methods reach the superclass versions directly. Help entries from HelpItemsLoader supply the
 * extra options-menu items, the item-selection lookup that opens a help URL, and the first URL
 * loaded on a fresh start. The cached copy of those entries lives in a lazily built HelpHolder.
 * WebViews from getPrimaryView get download, chrome and view clients that point back at this
 * fragment.
 */
package jp.co.ixnerex.toaster.browser;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.controller.ActivityCallbacks;
import jp.co.ixnerex.toaster.controller.HandlerFactory;
import jp.co.ixnerex.toaster.browser2.WebViewFragmentBinder;
import jp.co.ixnerex.toaster.browser2.WebViewFragmentHost;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.drawer.MenuHost;
import jp.co.ixnerex.toolbox.drawer.MenuHostHelper;
import jp.co.ixnerex.toolbox.ext.analytics.google.ScreenTrackable;
import jp.co.ixnerex.toolbox.ext.analytics.google.ScreenTrackingHelper;
import jp.co.ixnerex.toolbox.dialog.host.ObjectTaps;
import jp.co.ixnerex.toolbox.scala.webkit.WebViewFragmentSupport;
import jp.co.ixnerex.toolbox.scala.webkit.WebViewHolder;
import jp.co.ixnerex.toolbox.scala.webkit.ViewState;

import scala.ab;
import scala.ac;
import scala.ag;
import scala.ah;
import scala.ap;
import scala.aq;
import scala.az;
import scala.z;
import scala.collection.bk;
import scala.collection.bl;
import scala.e.x;
import scala.e.y;

/**
 * Web画面本体のFragment
 *
 */
public class WebFragment extends android.support.v4.a.i implements WebViewFragmentHost, ActivityCallbacks.ActivityListener, ScreenTrackable, MenuHost {
	/**
	 * ヘルプアイテムを初回アクセス時に読み込んで保持する
	 */
	public final class HelpHolder {
		/**
		 * Null until loadItems runs; read without the lock only after loaded is seen true.
		 */
		private HelpItems items;
		/**
		 * Because loaded is volatile and set after items is assigned, a thread that sees true also
		 * sees the loaded items.
		 */
		private volatile boolean  loaded = false;

		private HelpItems loadItems() {
			synchronized(this) {
				// Rechecked under the holder's own monitor, so two threads racing past getItems
				// load the resources only once.
				if (!loaded) {
					items = HelpItemsLoader.loadHelpItems(WebFragment.this.n());
					loaded = true;
				}
			}
			return items;
		}

		public final HelpItems getItems() {
			// The fast path skips the lock once loading has finished.
			return loaded ? items : loadItems();
		}
	}

	/**
	 * Set by setHolder and returned by getHolder; this class never reads it otherwise.
	 */
	private WebViewHolder callbacks;

	/**
	 * Built on first use by createHelpHolder, which locks the fragment, while HelpHolder.loadItems
	 * locks the holder, so the two steps use separate monitors.
	 */
	private volatile HelpHolder helpHolder;
	
	/**
	 * Guards logger with the same double-check pattern used for helpHolder.
	 */
	private volatile boolean toolboxReady = false;
	private Logger logger;

	/**
	 * Holds whatever setViewState receives; getUrls returns it unchanged, and it stays null until
	 * setViewState runs.
	 */
	private aq<String> title;

	public WebFragment() {
		WebViewFragmentSupport.initHolder(this);
		WebViewFragmentBinder.restoreViewState(this);
	}

	@Override
	public final void a(Activity activity) {
		// onActivityReady only calls super.a(activity), so this override ends up in the superclass
		// version.
		onActivityReady(activity);
	}

	@Override
	public final void a(Bundle savedInstanceState) {
		MenuHostHelper.createFragments(this, savedInstanceState);
	}

	@Override
	public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return WebViewFragmentSupport.createFragmentView(this, inflater, container, savedInstanceState);
	}

	@Override
	public final void a(Menu menu) {
		WebViewFragmentBinder.bindMenu(this, menu);
		// findItem returns null when the inflated menu has no action_help item; its result goes
		// through ac.a before g applies HideMenuItem.
		ac.a(menu.findItem(ResourceIds.id.action_help)).g(new HideMenuItem());
	}
	
	private class HideMenuItem extends scala.e.f implements ap {
		@Override
		public final Object apply(Object menuItem) {
			return ((MenuItem) menuItem).setVisible(false);
		}
	}

	@Override
	public final void a(Menu menu, MenuInflater inflater) {
		MenuHostHelper.createFragmentOptionsMenu(this, menu, inflater);

		// The check uses a one-element array holding m(); help entries are added only when it
		// returns false.
		if (!MenuHostHelper.hasDrawerFragmentIn(this, ah.a((Object[]) new Object[] { m() }))) {
			// Loads fresh entries from resources instead of the HelpHolder cache, so each menu
			// creation reads both arrays again.
			HelpItemsLoader.loadHelpItems(n()).entries
				.i(new NonNullItem())
				.a(new AddMenuItem(menu));
		}
	}

	@Override
	public final void setHolder(WebViewHolder callbacks) {
		this.callbacks = callbacks;
	}

	private class NonNullItem extends scala.e.f implements ap {
		@Override
		public final Object apply(Object entry) {
			return (az) entry != null;
		}
	}

	private class AddMenuItem extends scala.e.f implements ap {
		private final Menu menu;

		AddMenuItem(Menu menu) {
			this.menu = menu;
		}

		@Override
		public final Object apply(Object o) {
			az entry = (az) o;
			// Entries are already filtered by NonNullItem, so this throw is reached only if that
			// filter is bypassed.
			if (entry == null) {
				throw new z(entry);
			}
			// HelpItems types the id slot as Object, so y.e has to produce the int that Menu.add
			// needs.
			int id = y.e(entry.a);
			String name = (String) entry.b;
			// Each help item uses its own help id as the menu item id, which lets the
			// item-selection method match it back to a URL.
			return menu.add(0, id, 0, name);
		}
	}

	@Override
	public final void setPendingViews(ab<WebView> rep) {
		WebViewFragmentSupport.attachWebViews(this, rep);
	}

	@Override
	public final void setViewState(aq rep) {
		// The parameter is typed aq here, while getUrls returns the same object as ab.
		title = rep;
	}

	private class OpenUrlAction extends scala.e.f implements ap {
		private final WebFragment fragment;

		OpenUrlAction(final WebFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public final Object apply(Object url) {
			WebViewFragmentBinder.loadUrl(fragment, (String) url);
			return x.a;
		}
	}

	private class HelpItemKey extends scala.e.f implements ap {
		@Override
		public final Object apply(Object o) {
			az entry = (az) o;
			// Keys each entry by its id from slot a, paired with the URL from slot c.
			return ag.d.a(ah.c(entry.a), entry.c);
		}
	}

	@Override
	public final boolean a(MenuItem item) {
		final int itemId = item.getItemId();
		// The help entries are keyed by HelpItemKey, looked up with itemId through e, and
		// OpenUrlAction is applied through a. Because of the short-circuit ||, handleMenuItem runs
		// only when that first result is false.
		return ((scala.collection.immutable.u) ah.MODULE$.a.a(getHelpHolder().getItems()
			.entries.b(new HelpItemKey(), bl.MODULE$.a())))
				.e(Integer.valueOf(itemId))
				.a(new OpenUrlAction(this))
				.f() ||
			WebViewFragmentBinder.handleMenuItem(this, item);
	}

	@Override
	public final boolean dispatchOptionsMenu(bk<Object> fragmentMenus) {
		// Same helper as in the options-menu setup, but with the caller's menus instead of m().
		return MenuHostHelper.hasDrawerFragmentIn(this, fragmentMenus);
	}

	@Override
	public final boolean canNavigateBack() {
		return WebViewFragmentBinder.canGoBack(this);
	}

	@Override
	public final boolean canNavigateForward() {
		return WebViewFragmentBinder.canGoForward(this);
	}

	@Override
	public final WebViewHolder getHolder() {
		return callbacks;
	}

	@Override
	public final void releaseHolder() {
		// Calls the superclass y, not the override below, which would reach
		// WebViewFragmentSupport.handleDestroy again.
		super.y();
	}

	@Override
	public final void releaseViews() {
		super.h();
	}

	@Override
	public final void handlePause() {
		super.x();
	}

	@Override
	public final void handleResume() {
		super.w();
	}

	@Override
	public final ab<ViewState> getStates() {
		return WebViewFragmentSupport.getMappedUrls(this);
	}

	@Override
	public final ab<WebView> getWebViews() {
		return WebViewFragmentSupport.getWebViews(this);
	}

	@Override
	public final WebView getWebView() {
		return WebViewFragmentSupport.getWebView(this);
	}

	@Override
	public final bk<Object> fragmentMenus() {
		// Always a one-element list holding the browser menu resource id.
		return (bk) bl.MODULE$.a(ah.a(new int[] { ResourceIds.menu.browser }));
	}

	@Override
	public final void setupWebView() {
		WebViewFragmentSupport.handleResume(this);
	}

	@Override
	public final void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);
		// 初回生成時のみ先頭のヘルプURLを読み込む
		if (savedInstanceState == null) {
			final scala.l first = new HelpItemUrl();
			final scala.l second = new LoadUrlAction();
			// Uses the cached HelpHolder entries; C narrows them to the leading one, whose slot c
			// URL is then loaded, so action_help_0's URL becomes the start page.
			getHelpHolder().getItems().entries
				.C().a(first).g(second);
		}
	}

	private class HelpItemUrl extends scala.e.f implements ap {
		@Override
		public final Object apply(Object entry) {
			return (String) ((az) entry).c;
		}
	}

	private class LoadUrlAction extends scala.e.f implements ap {
		@Override
		public final Object apply(Object url) {
			WebViewFragmentBinder.loadUrl(WebFragment.this, (String) url);
			return x.a;
		}
	}

	@Override
	public final void createOptionsMenu(Menu menu, MenuInflater inflater) {
		// The superclass version is reached directly; this class's own a(Menu, MenuInflater) would
		// call back into MenuHostHelper.
		super.a(menu, inflater);
	}

	@Override
	public final void c(boolean isVisibleToUser) {
		ScreenTrackingHelper.setVisibility(this, isVisibleToUser);
	}

	@Override
	public final void reloadPage() {
		WebViewFragmentBinder.bindReload(this);
	}

	@Override
	public final void d(Bundle savedInstanceState) {
		WebViewFragmentSupport.saveInstanceState(this, savedInstanceState);
	}

	@Override
	public final void setMenuVisible(boolean menuVisible) {
		// Routes to the superclass c(boolean), bypassing the override here that only updates
		// screen tracking.
		super.c(menuVisible);
	}

	@Override
	public final void trackScreenView() {
		ScreenTrackingHelper.trackScreen(this);
	}

	@Override
	public final void h() {
		WebViewFragmentSupport.handleDestroyView(this);
	}

	@Override
	public final void resumeFragment() {
		WebViewFragmentBinder.setupWebView(this);
	}

	@Override
	public final void onVisibilityChanged(boolean enabled) {
		WebViewFragmentBinder.setFullscreenMode(this, enabled);
	}

	@Override
	public final void dispatchCreate(Bundle savedInstanceState) {
		super.a(savedInstanceState);
	}

	@Override
	public final void saveState(Bundle outState) {
		super.d(outState);
	}

	@Override
	public final void inflateMenu(Menu menu) {
		super.a(menu);
	}

	@Override
	public final boolean handleOtherMenuItem(MenuItem item) {
		return super.a(item);
	}

	@Override
	public final void w() {
		ScreenTrackingHelper.resumeTracking(this);
	}

	@Override
	public final void x() {
		WebViewFragmentSupport.handlePause(this);
	}

	@Override
	public final void y() {
		WebViewFragmentSupport.handleDestroy(this);
	}

	@Override
	public final Handler getHandler() {
		// A new handler is requested from HandlerFactory on each call; none is kept here.
		return HandlerFactory.createHandler(this);
	}

	@Override
	public final Logger getLogger() {
		// Returns the cached logger once ensureToolbox has run; before that, the first caller
		// creates it.
		return toolboxReady ? logger : ensureToolbox();
	}
	
	@Override
	public final void onActivityReady(Activity activity) {
		super.a(activity);
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.a(inflater, container, savedInstanceState);
	}

	@Override
	public final WebView getPrimaryView() {
		final android.support.v4.a.j activity = m();
		// Each call builds a new WebViewBuilder from m() with 0, and ObjectTaps.tap runs
		// WebViewSetup on it before it is returned.
		return ObjectTaps.tap(new WebViewBuilder(activity, 0),
				new WebViewSetup());
	}

	private class WebViewSetup extends scala.e.f implements ap {
		@Override
		public final Object apply(Object o) {
			final WebView webView = (WebView) o;
			final HelpHolder helpHolder = getHelpHolder();
			webView.setDownloadListener(
					DownloadListenerFactory.newDownloadListener(
							WebFragment.this,
							WebFragment.this.m()));
			webView.setWebChromeClient(new ChromeClient(WebFragment.this));
			// Installs BrowserViewClient itself rather than the TrackingWebViewClient subclass.
			webView.setWebViewClient(new BrowserViewClient(WebFragment.this));
			return x.a;
		}
	}

	@Override
	public final ab getUrls() {
		return title;
	}

	public final HelpHolder getHelpHolder() {
		// helpHolder is read once here, so a caller that sees null goes through the locked
		// creation path.
		if (helpHolder == null) {
			return createHelpHolder();
		} else {
			return helpHolder;
		}
	}

	private HelpHolder createHelpHolder() {
		synchronized(this) {
			// Rechecked under the fragment's monitor so that concurrent first callers share a
			// single HelpHolder.
			if (helpHolder == null) {
				helpHolder = new HelpHolder();
			}
		}
		return helpHolder;
	}

	private Logger ensureToolbox() {
		synchronized(this) {
			// The logger is assigned before toolboxReady becomes true, so getLogger's unlocked
			// read never returns a missing logger after the flag is set.
			if (!toolboxReady) {
				logger = Logger.of(this);
				toolboxReady = true;
			}
		}
		return logger;
	}
}
