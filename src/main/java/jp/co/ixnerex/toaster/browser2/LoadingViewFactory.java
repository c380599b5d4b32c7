/*
 * Scala function that inflates the video loading progress layout with the given activity's
 * LayoutInflater and returns its root view.
 */
package jp.co.ixnerex.toaster.browser2;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import jp.co.ixnerex.toaster.ResourceIds;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Loading view
 */
public final class LoadingViewFactory extends AbstractFunction1<FragmentActivity, View> implements Serializable {
    @Override
    public View apply(FragmentActivity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // With a null parent the view comes back unattached and without parent layout params, so
        // the caller must add it to a container.
        return inflater.inflate(ResourceIds.layout.video_loading_progress, null);
    }
}
