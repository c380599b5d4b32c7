/*
 * Static helpers that give a web view fragment its menu, loading, reloading, back and forward
 * navigation, focus and view-state restore, on top of WebViewFragmentHost. Each helper reaches the
 * web views through host.getWebViews() and passes it a function object defined in
 * WebViewFragmentHost. Several helpers cast the host to android.support.v4.a.i, so a host of any
 * other type throws ClassCastException there.
 */
package jp.co.ixnerex.toaster.browser2;

import android.view.Menu;
import android.view.MenuItem;

import jp.co.ixnerex.toaster.R;
import scala.ac;
import scala.aq;
import scala.f_2;

public abstract class WebViewFragmentBinder {
    /**
     * The item may be missing from the menu. MenuItemEnabler evaluates canNavigate when applied to
     * set the enabled flag and the icon alpha.
     */
    private static final void bindMenuItem(int menuId, f_2 canNavigate, Menu menu) {
        final MenuItem item = menu.findItem(menuId);
        ac.a(item).g(new WebViewFragmentHost.MenuItemEnabler(canNavigate));
    }
    public static void bindReload(WebViewFragmentHost host) {
        host.getWebViews().g(new WebViewFragmentHost.ReloadFn());
    }

    public static void bindMenu(WebViewFragmentHost host, Menu menu) {
        host.inflateMenu(menu);
        bindMenuItem(R.id.action_back, new WebViewFragmentHost.CanGoBackCheck(host), menu);
        bindMenuItem(R.id.action_forward, new WebViewFragmentHost.CanGoForwardCheck(host), menu);
    }

    public static void loadUrl(WebViewFragmentHost host, String url) {
        host.getWebViews().g(new WebViewFragmentHost.LoadUrlFn(host, url));
    }

    public static void setFullscreenMode(WebViewFragmentHost host, boolean b) {
        host.setMenuVisible(b);
        if (b && ((android.support.v4.a.i)host).r()) {
            host.getWebViews().g(new WebViewFragmentHost.FocusWebViewFn());
        }
    }

    /**
     * Refresh, back and forward are reported as handled (true) whatever their host call returns.
     * Any other id is decided by handleOtherMenuItem.
     */
    public static boolean handleMenuItem(WebViewFragmentHost host, MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_refresh) {
            host.reloadPage();
        } else {
            if (id == R.id.action_back) {
                host.canNavigateBack();
            } else if (id == R.id.action_forward) {
                host.canNavigateForward();
            } else {
                return host.handleOtherMenuItem(item);
            }
        }
        return true;
    }

    /**
     * The result comes from GoBackFn, which also performs the back step when one is possible.
     */
    public static boolean canGoBack(WebViewFragmentHost host) {
        return host.getWebViews().e(new WebViewFragmentHost.GoBackFn());
    }

    /**
     * The result comes from GoForwardFn, which also performs the forward step when one is
     * possible.
     */
    public static boolean canGoForward(WebViewFragmentHost host) {
        return host.getWebViews().e(new WebViewFragmentHost.GoForwardFn());
    }

    public static void setupWebView(WebViewFragmentHost host) {
        host.setupWebView();
        if (((android.support.v4.a.i)host).t()) {
            host.getWebViews().g(new WebViewFragmentHost.RequestFocusFn());
        }
    }

    public static void restoreViewState(WebViewFragmentHost host) {
        host.setViewState(new aq("WebViewFragment.viewState"));
    }
}
