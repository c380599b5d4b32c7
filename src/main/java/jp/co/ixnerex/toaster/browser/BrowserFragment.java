/*
 * Hosts a WebView page whose identity is a Section decoded from the k() bundle. The overridden
 * superclass callbacks hand this object to WebViewFragmentSupport, WebViewFragmentBinder or
 * MenuHostHelper, and inherited behaviour is reached again through the named pass-through methods.
 * When no saved state exists, a(inflater, container, state) first tries to reuse a WebView that
 * WebMaster keeps for the page id, and c(Bundle) later loads the URL stored under that id in
 * WebMaster's homepages. Both a reused WebView and the one from getPrimaryView go through
 * configureWebView, so they get the same clients. The helpers' holder and view state live in
 * pageHost and pendingSource through the setters and getters.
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

import scala.aa;
import scala.ab;
import scala.ac;
import scala.ah;
import scala.aq;
import scala.collection.bk;
import scala.collection.bl;
import scala.e.a_2;
import scala.e.f;
import scala.e.x;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.controller.ActivityCallbacks;
import jp.co.ixnerex.toaster.controller.HandlerFactory;
import jp.co.ixnerex.toaster.pager.WebMaster;
import jp.co.ixnerex.toaster.pager.WebMasterCompanion;
import jp.co.ixnerex.toaster.browser2.WebViewFragmentBinder;
import jp.co.ixnerex.toaster.browser2.WebViewFragmentHost;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.adapter.Sections.PacketCodec;
import jp.co.ixnerex.toolbox.adapter.Sections.Section;
import jp.co.ixnerex.toolbox.drawer.MenuHost;
import jp.co.ixnerex.toolbox.drawer.MenuHostHelper;
import jp.co.ixnerex.toolbox.dialog.host.ObjectTaps;
import jp.co.ixnerex.toolbox.scala.webkit.WebViewFragmentSupport;
import jp.co.ixnerex.toolbox.scala.webkit.WebViewHolder;
import jp.co.ixnerex.toolbox.scala.webkit.ViewState;

/**
 * Fragment lifecycle callbacks go through WebViewFragmentSupport, WebViewFragmentBinder and
 * MenuHostHelper. The createView/saveState, menu and release/handle methods below are the way
 * back into the superclass.
 */
public class BrowserFragment extends android.support.v4.a.i implements WebViewFragmentHost, ActivityCallbacks.ActivityListener, MenuHost {
   /**
    * Holds whatever WebViewHolder is passed to setHolder; getHolder returns it unchanged, and it
    * stays null until setHolder runs.
    */
   private WebViewHolder pageHost;
   /**
    * Stored by setViewState and handed back by getUrls; null until setViewState runs.
    */
   private aq<String> pendingSource;

   private Logger logger;
   /**
    * Read without locking by getLogger; it is written after logger inside initLogger, and the
    * volatile write makes a thread that sees true also see the assigned logger.
    */
   private volatile boolean loggerReady = false;

   /**
    * Both helpers receive this during construction, before any superclass callback reaches this
    * object.
    */
   public BrowserFragment() {
      super();
      WebViewFragmentSupport.initHolder(this);
      WebViewFragmentBinder.restoreViewState(this);
   }

   /**
    * Checks the flag again under the lock, so two threads that both miss the fast path in
    * getLogger still call Logger.of only once.
    */
   private Logger initLogger() {
      synchronized (this) {
         if (!loggerReady) {
            logger = Logger.of(this);
            this.loggerReady = true;
         }
      }
      return logger;
   }

   /**
    * Wraps p() with ac.a and tests it with e, using a predicate that negates t() on the wrapped
    * object.
    */
   private boolean hidden() {
      return ac.a(p()).e(new f() {
         @Override
         public Object apply(Object instance) {
            return !((android.support.v4.a.i) instance).t();
         }
      });
   }

   @Override
   public final Handler getHandler() {
      // Asks HandlerFactory on every call; no Handler is kept in a field here.
      return HandlerFactory.createHandler(this);
   }

   @Override
   public final View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      ab views;
      // Only a fresh start tries to reuse a WebView: WebMaster is looked up from m(), and
      // popWebView is asked for the one kept under the current page id. With saved state present,
      // aa.MODULE$ is used instead and no kept view is taken.
      if (savedInstanceState == null) {
         views = WebMasterCompanion.fromObject(m()).b(new f() {
            @Override
            public Object apply(Object host) {
               return ((WebMaster) host).popWebView(currentPage().id()).a(new f() {
                  @Override
                  public Object apply(Object view) {
                     return (WebView) view;
                  }
               });
            }
         });
      } else {
         views = aa.MODULE$;
      }
      // Each WebView taken from WebMaster gets the same clients and download listener as a new one
      // before attachWebViews sees it.
      views.g(new f() {
         @Override
         public Object apply(Object view) {
            configureWebView((WebView) view);
            return x.a;
         }
      });
      WebViewFragmentSupport.attachWebViews(this, views);

      // The a_2 callback builds the view through WebViewFragmentSupport.createFragmentView with
      // the original arguments and is handed to views.a; the result is cast to View.
      return (View) views.a(new a_2() {
         @Override
         public Object apply() {
            return WebViewFragmentSupport.createFragmentView(BrowserFragment.this, inflater, container, savedInstanceState);
         }
      });
   }

   /**
    * Only forwards to onActivityReady, which runs the inherited a(Activity), so no extra work
    * happens between the two.
    */
   @Override
   public final void a(Activity activity) {
      onActivityReady(activity);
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
   public final void inflateMenu(Menu menu) {
      super.a(menu);
   }

   @Override
   public final void createOptionsMenu(Menu menu, MenuInflater inflater) {
      super.a(menu, inflater);
   }

   @Override
   public final void a(Bundle savedInstanceState) {
      // Creation is routed through MenuHostHelper with this fragment; dispatchCreate is the
      // pass-through that reaches the inherited a(Bundle).
      MenuHostHelper.createFragments(this, savedInstanceState);
   }

   @Override
   public final void dispatchCreate(Bundle savedInstanceState) {
      super.a(savedInstanceState);
   }

   /**
    * While hidden() holds, no menu is bound or created, and menu items below return false
    * without being handled.
    */
   @Override
   public final void a(Menu menu) {
      if (!hidden()) {
         WebViewFragmentBinder.bindMenu(this, menu);
      }
   }

   @Override
   public final void a(Menu menu, MenuInflater inflater) {
      if (!hidden()) {
         MenuHostHelper.createFragmentOptionsMenu(this, menu, inflater);
      }
   }

   @Override
   public final boolean a(MenuItem menuItem) {
      return !hidden() && WebViewFragmentBinder.handleMenuItem(this, menuItem);
   }

   @Override
   public final boolean handleOtherMenuItem(MenuItem menuItem) {
      return super.a(menuItem);
   }

   /**
    * The cast needs every WebView passed in to be a WebViewBuilder: getPrimaryView builds one, and
    * a view popped from WebMaster that is not one throws ClassCastException. Each call installs a
    * fresh ChromeClient and BrowserViewClient bound to this fragment.
    */
   public final void configureWebView(WebView view) {
      ((WebViewBuilder) view).enableMultipleWindows(true);
      view.setDownloadListener(DownloadListenerFactory.newDownloadListener(this, m()));
      view.setWebChromeClient(new ChromeClient(this));
      view.setWebViewClient(new BrowserViewClient(this));
   }

   /**
    * Destruction goes to WebViewFragmentSupport; releaseHolder is what reaches the inherited y().
    */
   @Override
   public final void y() {
      WebViewFragmentSupport.handleDestroy(this);
   }

   @Override
   public final void setHolder(WebViewHolder holder) {
      this.pageHost = holder;
   }

   @Override
   public final void setPendingViews(ab<WebView> source) {
      WebViewFragmentSupport.attachWebViews(this, source);
   }

   @Override
   public final void setViewState(aq source) {
      this.pendingSource = source;
   }

   @Override
   public final void c(Bundle savedInstanceState) {
      getLogger().info("onActivityCreated()");
      // The inherited c(Bundle) runs before any URL is loaded. Loading happens only when
      // savedInstanceState is null, so a restored fragment loads nothing here.
      super.c(savedInstanceState);
      if (savedInstanceState == null) {
         // Example: with current page id 3, the homepages store is queried with e(3), and each
         // String its g callback receives is logged and passed to WebViewFragmentBinder.loadUrl.
         WebMasterCompanion.fromObject(m()).g(new f() {
            @Override
            public Object apply(Object host) {
               ((WebMaster) host).homepages().store.e(Integer.valueOf(currentPage().id())).g(new f() {
                  @Override
                  public Object apply(Object loaded) {
                     String url = (String) loaded;
                     getLogger().info("onActivityCreated: loading " + url);
                     WebViewFragmentBinder.loadUrl(BrowserFragment.this, url);
                     return x.a;
                  }
               });
               return x.a;
            }
         });
      }
   }

   /**
    * c(boolean) switches fullscreen mode through the binder instead of menu visibility;
    * setMenuVisible is the path to the inherited c(boolean).
    */
   @Override
   public final void c(boolean visible) {
      WebViewFragmentBinder.setFullscreenMode(this, visible);
   }

   @Override
   public final void setMenuVisible(boolean visible) {
      super.c(visible);
   }

   @Override
   public final boolean dispatchOptionsMenu(bk<Object> menu) {
      return MenuHostHelper.hasDrawerFragmentIn(this, menu);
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
      return pageHost;
   }

   /**
    * releaseHolder, releaseViews, handlePause, handleResume, createView and saveState call super
    * on purpose. Calling the overridden method, such as this.h(), would re-enter
    * WebViewFragmentSupport.
    */
   @Override
   public final void releaseHolder() {
      super.y();
   }

   @Override
   public final void setupWebView() {
      WebViewFragmentSupport.handleResume(this);
   }

   @Override
   public final void reloadPage() {
      WebViewFragmentBinder.bindReload(this);
   }

   /**
    * w() goes to the binder's setupWebView, while x() and h() go to the pause and destroy-view
    * handlers of WebViewFragmentSupport; their inherited versions are reached through
    * handleResume, handlePause and releaseViews.
    */
   @Override
   public final void w() {
      WebViewFragmentBinder.setupWebView(this);
   }

   @Override
   public final void x() {
      WebViewFragmentSupport.handlePause(this);
   }

   @Override
   public final void h() {
      WebViewFragmentSupport.handleDestroyView(this);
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

   /**
    * Saving is delegated to WebViewFragmentSupport, and saveState reaches the inherited d(Bundle).
    */
   @Override
   public final void d(Bundle outState) {
      WebViewFragmentSupport.saveInstanceState(this, outState);
   }

   @Override
   public final void saveState(Bundle outState) {
      super.d(outState);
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

   /**
    * Decodes the Section from the k() bundle on every call, so nothing is cached and each use
    * re-reads the arguments.
    */
   public final Section currentPage() {
      return (Section) PacketCodec.fromBundle(k()).e();
   }

   /**
    * Contributes exactly one menu resource, ResourceIds.menu.browser.
    */
   @Override
   public final bk<Object> fragmentMenus() {
      return (bk<Object>) bl.MODULE$.a(ah.a(new int[]{ResourceIds.menu.browser}));
   }

   /**
    * Builds a new WebViewBuilder for m() and the current page id, and runs configureWebView on it
    * through ObjectTaps.tap before returning it.
    */
   @Override
   public final WebView getPrimaryView() {
      return ObjectTaps.tap(new WebViewBuilder(m(), currentPage().id()), new f() {
         @Override
         public Object apply(Object view) {
            configureWebView((WebView) view);
            return x.a;
         }
      });
   }

   @Override
   public final ab getUrls() {
      return pendingSource;
   }

   @Override
   public final Logger getLogger() {
      // Once loggerReady is true this path never locks; earlier calls fall through to initLogger.
      return loggerReady ? logger : initLogger();
   }

   /**
    * Runs the same WebViewFragmentSupport.handleDestroyView call as h().
    */
   public final void onDestroyHost() {
      WebViewFragmentSupport.handleDestroyView(this);
   }
}
