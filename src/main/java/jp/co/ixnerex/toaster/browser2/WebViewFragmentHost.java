/*
 * Extends WebViewFragment with the hooks WebViewFragmentBinder calls, and defines the function
 * objects it passes to getWebViews(). CanGoBackCheck and CanGoForwardCheck only read navigation
 * state. GoBackFn and GoForwardFn navigate when they can and return whether they could.
 * MenuItemEnabler evaluates its condition for the enabled flag and again for the icon alpha.
 * LoadUrlFn logs the URL through the host's logger before loading it.
 */
package jp.co.ixnerex.toaster.browser2;

import android.view.Menu;
import android.view.MenuItem;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;

import jp.co.ixnerex.toolbox.scala.webkit.WebViewFragment;
import jp.co.ixnerex.toolbox.log.Logger;
import scala.ac;
import scala.ap;
import scala.aq;
import scala.collection.c.bj;
import scala.e.x;
import scala.f_2;

public interface WebViewFragmentHost extends WebViewFragment {
    boolean canNavigateBack();
    public static final class CanGoBackCheck extends scala.e.e implements ap {
        private final WebViewFragmentHost host;
        public CanGoBackCheck(WebViewFragmentHost host) {
            // throw null raises NullPointerException, so a null host fails here rather than at
            // first use.
            if (host == null) {
                throw null;
            }
            this.host = host;
        }
        @Override
        public final Object apply() {
            return apply$mcZ$sp();
        }
        @Override
        public final boolean apply$mcZ$sp() {
            // Evaluated on each call, so the result reflects the web view's history when
            // MenuItemEnabler runs.
            return this.host.getWebViews().e(new CanGoBackFn());
        }
        public static final class CanGoBackFn extends scala.e.f implements ap {
            @Override
            public final Object apply(Object v1) {
                return ((WebView)v1).canGoBack();
            }
        }
    }

    boolean canNavigateForward();
    public static final class CanGoForwardCheck extends scala.e.e implements ap {
        private final WebViewFragmentHost host;
        public CanGoForwardCheck(WebViewFragmentHost host) {
            if (host == null) {
                throw null;
            }
            this.host = host;
        }
        @Override
        public final Object apply() {
            return apply$mcZ$sp();
        }
        @Override
        public final boolean apply$mcZ$sp() {
            return this.host.getWebViews().e(new CanGoForwardFn());
        }
        public static final class CanGoForwardFn extends scala.e.f implements ap {
            @Override
            public final Object apply(Object v1) {
                return ((WebView)v1).canGoForward();
            }
        }
    }

    Logger getLogger();

    void setupWebView();

    void reloadPage();

    void inflateMenu(Menu menu);

    boolean handleOtherMenuItem(MenuItem item);

    void setMenuVisible(boolean visible);
    public static final class MenuItemEnabler extends scala.e.f implements ap {
        public final f_2 enabledCondition;
        public MenuItemEnabler(f_2 enabledCondition) {
            this.enabledCondition = enabledCondition;
        }
        @Override
        public final Object apply(Object v1) {
            final MenuItem menuItem = (MenuItem)v1;
            // The condition is evaluated here and again in SetIconAlphaFn rather than being passed
            // along.
            menuItem.setEnabled(this.enabledCondition.apply$mcZ$sp());
            ac.a(menuItem.getIcon()).g(new SetIconAlphaFn(this));
            return x.a;
        }
        /**
         * Example: enabled gives alpha 255 (fully opaque); disabled gives 80 of 255, about 31%, so
         * the icon looks dimmed.
         */
        public static final class SetIconAlphaFn extends scala.e.f implements ap {
            private final MenuItemEnabler enabler;
            public SetIconAlphaFn(MenuItemEnabler enabler) {
                this.enabler = enabler;
            }
            @Override
            public final Object apply(Object v1) {
                ((Drawable)v1).setAlpha(this.enabler.enabledCondition.apply$mcZ$sp() ? 255 : 80);
                return x.a;
            }
        }
    }

    public static final class ReloadFn extends scala.e.f implements ap {
        @Override
        public final Object apply(Object v1) {
            ((WebView)v1).reload();
            return x.a;
        }
    }

    void setViewState(aq state);
    /**
     * The message is "loading url: " followed by the URL. It is logged before loadUrl is called,
     * so the log entry precedes the load.
     */
    public static final class LoadUrlFn extends scala.e.f implements ap {
        private final WebViewFragmentHost host;
        private final String url;
        public LoadUrlFn(WebViewFragmentHost host, String url) {
            if (host == null) {
                throw null;
            }
            this.host = host;
            this.url = url;
        }
        @Override
        public final Object apply(Object v1) {
            final WebView webView = (WebView)v1;
            this.host.getLogger().log(new bj().f("loading url: ").f(this.url).toString());
            webView.loadUrl(this.url);
            return x.a;
        }
    }
    /**
     * canGoForward is checked first, so goForward is called only when forward history exists. That
     * check is returned boxed as a Boolean.
     */
    public static final class GoForwardFn extends scala.e.f implements ap {
        @Override
        public final Object apply(Object v1) {
            final WebView webView = (WebView)v1;
            final boolean b = webView.canGoForward();
            if (b) {
                webView.goForward();
            }
            return b;
        }
    }
    /**
     * canGoBack is checked first, so goBack is called only when back history exists. That check is
     * returned boxed as a Boolean.
     */
    public static final class GoBackFn extends scala.e.f implements ap {
        @Override
        public final Object apply(Object v1) {
            final WebView webView = (WebView)v1;
            final boolean b = webView.canGoBack();
            if (b) {
                webView.goBack();
            }
            return b;
        }
    }

    /**
     * setupWebView applies this one, and only when t() holds on the fragment.
     */
    public static final class RequestFocusFn extends scala.e.f implements ap {
        @Override
        public final Object apply(Object v1) {
            return ((WebView)v1).requestFocus();
        }
    }

    /**
     * Same body as RequestFocusFn; setFullscreenMode applies this one when b is true and r()
     * holds.
     */
    public static final class FocusWebViewFn extends scala.e.f implements ap {
        @Override
        public final Object apply(Object v1) {
            return ((WebView)v1).requestFocus();
        }
    }
}
