/*
 * Scala function from a FragmentActivity to the default video poster, decoded from the drawable
 * resource with the activity's Resources; VideoChromeClientHelper applies it to an Option built
 * from the host fragment.
 */
package jp.co.ixnerex.toaster.browser2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;

import jp.co.ixnerex.toaster.ResourceIds;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Factory which creates the default video poster Bitmap.
 */
public final class DefaultPosterFactory extends AbstractFunction1<FragmentActivity, Bitmap> implements Serializable {
    @Override
    public Bitmap apply(FragmentActivity activity) {
        // Decodes again on every call; nothing is cached here.
        return BitmapFactory.decodeResource(
                activity.getResources(),
                ResourceIds.drawable.default_video_poster);
    }
}
