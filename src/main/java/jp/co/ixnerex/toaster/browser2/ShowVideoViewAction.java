/*
 * Applied once an activity is available for a fullscreen HTML5 video: it opens a session, stores
 * it on the host, builds the video dialog fragment around the custom view and adds it in a
 * fragment transaction, first making sure the container view exists.
 */
package jp.co.ixnerex.toaster.browser2;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.browser2.HtmlVideoDialog.HtmlVideoController.TagBindFn;
import jp.co.ixnerex.toolbox.adapter.FragmentHelpers;
import scala.Predef$;
import scala.Serializable;
import scala.Some;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

/**
 * Function for showing selected session.
 */
public final class ShowVideoViewAction extends AbstractFunction1<FragmentActivity, BoxedUnit> implements Serializable {
    /**
     * Must not be null: the constructor throws NullPointerException early instead of failing later
     * inside apply.
     */
    private final VideoHost host;
    private final View view;
    private final WebChromeClient.CustomViewCallback callback;

    public ShowVideoViewAction(VideoHost host,
            View view,
            WebChromeClient.CustomViewCallback callback) {
        if (host == null)
            throw new NullPointerException();
        this.host = host;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public BoxedUnit apply(FragmentActivity activity) {
        // The handle keeps only a weak reference to the activity and wraps the callback so
        // onCustomViewHidden runs at most once.
        VideoSession.VideoSessionHandle handle = VideoSession.VideoSessionFactory.createSession(activity, callback);
        host.setSessions(new Some<VideoSession.VideoSessionHandle>(handle));
        // The dialog receives releaseAction, which detaches the activity and then fires that
        // once-only hide callback.
        android.support.v4.a.h fragment = HtmlVideoDialogFactory.MODULE$.create(view, (scala.f_2) handle.releaseAction);
        // Ensure the target view is created.
        HtmlVideoDialog.HtmlVideoController controller = HtmlVideoDialogFactory.MODULE$.controller;
        // Inflates only when the container is missing, so a second video reuses the existing
        // overlay instead of stacking another full-size copy.
        if (activity.findViewById(controller.contentId) == null) {
            activity.addContentView(
                    activity.getLayoutInflater().inflate(ResourceIds.layout.html5_video, null),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Predef$.MODULE$.a(activity.findViewById(controller.contentId) != null);
        }
        // Add the fragment to our content view.
        FragmentHelpers.MODULE$
            .wrapCompat(activity.b())
            .withTransaction(new TagBindFn(fragment));
        return BoxedUnit.UNIT;
    }
}
