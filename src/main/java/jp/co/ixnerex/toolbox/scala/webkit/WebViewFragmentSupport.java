/*
 * Static helpers that carry out a WebViewFragment's lifecycle for it, each taking the fragment as
 * $this. Web views live in a WebViewHolder: attachWebViews replaces them through replaceViews,
 * getWebViews reads its pending field, and the destroy handlers clear it. Per-ViewState state is
 * written with SaveViewStates in saveInstanceState and read back with RestoreViewStates in
 * createFragmentView, keyed by each ViewState's key. Pause and resume are ordered so the
 * fragment's own hook runs before the views are paused and after they are resumed.
 */
package jp.co.ixnerex.toolbox.scala.webkit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import jp.co.ixnerex.toolbox.log.Logger;
import scala.aa;
import scala.ab;
import scala.ac;
import scala.ah;

public abstract class WebViewFragmentSupport {

  public static View createFragmentView(WebViewFragment $this,
                                        LayoutInflater inflater,
                                        ViewGroup container,
                                        Bundle savedInstanceState) {
    Logger.of($this).log("onCreateView: state=" + ac.MODULE$.a(savedInstanceState));
    // The View returned by createView is not used; the method returns getWebView() instead.
    $this.createView(inflater, container, savedInstanceState);
    $this.setPendingViews(ac.MODULE$.a($this.getPrimaryView()));
    // RestoreViewStates calls getWebViews() when it is applied rather than capturing views here,
    // so it runs after setPendingViews on the line above.
    $this.getStates().g(new RestoreViewStates($this, savedInstanceState));
    return $this.getWebView();
  }

  public static ab getMappedUrls(WebViewFragment $this) {
    return $this.getUrls().a(new ViewStateFactory());
  }

  public static void saveInstanceState(WebViewFragment $this, Bundle outState) {
    Logger.of($this).log("onSaveInstanceState");
    // Web view state is written into outState before the fragment's own saveState runs on the same
    // bundle.
    $this.getStates().g(new SaveViewStates($this, outState));
    $this.saveState(outState);
  }

  public static void attachWebViews(WebViewFragment $this, ab views) {
    // replaceViews first destroys views retired by an earlier replace, then retires the current
    // pending views, which stay alive until the next replace or clear.
    $this.getHolder().replaceViews(views);
  }

  public static ab getWebViews(WebViewFragment $this) {
    // A null holder would throw a NullPointerException here; initHolder is what installs a
    // WebViewHolder.
    return $this.getHolder().pending;
  }

  public static WebView getWebView(WebViewFragment $this) {
    return (WebView) $this.getHolder().pending.a(ah.MODULE$.d);
  }

  public static void handleDestroy(WebViewFragment $this) {
    Logger.of($this).log("onDestroy");
    // clear swaps in aa.MODULE$ as the pending views and then destroys every retired view, hiding
    // each one first, before the holder itself is released.
    $this.getHolder().clear();
    $this.releaseHolder();
  }

  public static void handleDestroyView(WebViewFragment $this) {
    Logger.of($this).log("onDestroyView");
    $this.getHolder().clear();
    $this.releaseViews();
  }

  public static void handlePause(WebViewFragment $this) {
    Logger.of($this).log("onPause");
    // The fragment's handlePause runs before the views are paused; handleResume below uses the
    // reverse order.
    $this.handlePause();
    $this.getWebViews().g(new PauseViews());
  }

  public static void handleResume(WebViewFragment $this) {
    Logger.of($this).log("onResume");
    $this.getWebViews().g(new ResumeViews());
    $this.handleResume();
  }

  public static void initHolder(WebViewFragment $this) {
    $this.setHolder(new WebViewHolder());
    aa ops = aa.MODULE$;
  }
}
