package jp.co.ixnerex.toaster.browser2;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebChromeClient;

import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import scala.None$;
import scala.Option;
import scala.Option$;
import scala.Predef$;
import scala.reflect.ClassTag;
import scala.reflect.ClassTag$;

/**
 * Contain methods which are candidates for mixin.
 */
abstract public class VideoChromeClientHelper {
	/**
	 * Create the default video poster from the activity of the host's fragment.
	 * @param host VideoHost instance.
	 * @return The poster bitmap.
	 */
	static public Bitmap createDefaultPoster(VideoHost host) {
	    // Wrapping the fragment's result in Option covers the case where it returns null.
	    return (Bitmap) Option$.MODULE$.apply(host.getFragment().m())
	            .a(new DefaultPosterFactory())
	            .a(Predef$.MODULE$.d);
	}
	
	/**
	 * Create the video loading progress view.
	 * @param host VideoHost instance.
	 * @return The loading view.
	 */
	public static View createLoadingView(VideoHost host) {
	    return (View) Option$.MODULE$.apply(host.getFragment().m())
	            .a(new LoadingViewFactory())
	            .a(Predef$.MODULE$.d);
	}

    /**
     * Called when a video starts playing.
     * @param host VideoHost instance.
     * @param view View The View to be displayed.
     * @param callback Interface for invoker to notify the host application that video playback has ended.
     */
    public static void onShowCustomView(
            final VideoHost host, 
            View view, 
            WebChromeClient.CustomViewCallback callback) {
        Logger.of("VideoChromeClient", host).info("onShowCustomView");
        Logger.of("VideoChromeClient", host).debug(new scala.collection.mutable.StringBuilder()
            .append("view.getContext=").append(view.getContext()).toString());
        // The host shows the view before any check; on each early return below, the callback is
        // told the view was hidden.
        host.showCustomView(view, callback);
        TypedOption option = DialogRegistry.MODULE$.of(host.getFragment().m());
        ClassTag<FragmentActivity> activityTag = ClassTag$.MODULE$.apply(FragmentActivity.class);
        ComponentLookup.lookup();
        Option<FragmentActivity> activity = option.castTo((scala.d.i) activityTag);
        if (activity.d()) {
            callback.onCustomViewHidden();
            return;
        }
        // A session whose activity is still alive blocks a new one.
        if (host.getSessions().e(new IsSessionAliveFilter())) {
            callback.onCustomViewHidden();
            return;
        }
        // Reached only when no stored session still has a live activity; the action creates and
        // stores the new session.
        activity.g(new ShowVideoViewAction(host, view, callback));
    }
	
	/**
	 * Called when a video ends playing.
	 * @param host VideoHost
	 */
	public static void onHideCustomView(VideoHost host) {
	    Logger.of("VideoChromeClient", host).info("onHideCustomView");
	    // The view is hidden first, then the stored session is detached and its dialog removed.
	    host.hideCustomView();
	    host.getSessions().g(new HideVideoAction());
	}
	
	/**
	 * Clear a session.
	 * @param host VideoHost instance.
	 */
	public static void clearSession(VideoHost host) {
	    // Drops the session without detaching it or running its hide callback.
	    host.setSessions((Option) None$.MODULE$);
	}
}
