/*
 * Contract a fragment implements so that WebViewFragmentSupport can drive it: storing and
 * releasing its WebViewHolder, setting the pending web views, pause and resume hooks, the
 * ViewState entries and URLs, and the view creation and state saving that the helpers call around
 * their own work.
 */
package jp.co.ixnerex.toolbox.scala.webkit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import scala.ab;

public interface WebViewFragment {

  public void setHolder(WebViewHolder holder);

  public void setPendingViews(ab<WebView> pending);

  public WebViewHolder getHolder();

  public void releaseHolder();

  public void releaseViews();

  public void handlePause();

  public void handleResume();

  public ab<ViewState> getStates();

  public ab<WebView> getWebViews();

  public WebView getWebView();

  public WebView getPrimaryView();

  public ab<String> getUrls();

  /**
   * In createFragmentView the View returned here is dropped, and getWebView() is returned instead.
   */
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

  public void saveState(Bundle outState);
}
