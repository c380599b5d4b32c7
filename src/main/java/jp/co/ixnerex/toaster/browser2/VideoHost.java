/*
 * Contract for the object hosting fullscreen video: it shows and hides the custom view, supplies
 * its fragment and holds the optional session handle.
 */
package jp.co.ixnerex.toaster.browser2;

import android.view.View;
import android.webkit.WebChromeClient;

import scala.Option;

public interface VideoHost {
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);
    void hideCustomView();
    android.support.v4.a.i getFragment();
    Option<VideoSession.VideoSessionHandle> getSessions();
    void setSessions(Option<VideoSession.VideoSessionHandle> sessions);
}
