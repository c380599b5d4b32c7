/*
 * Produces the thumbnail drawable for a ContentItem as a ThumbnailTask on the given ImageView.
 * doInBackground1 loads the item's bitmap at the frame size held by ThumbnailBase, then wraps it
 * with ThumbnailDrawables according to the item's DRM validity.
 */
package jp.co.ixnerex.toaster.content;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import jp.co.ixnerex.toaster.model.ThumbnailLoader.ThumbnailBase;

public final class ThumbnailLoader extends ThumbnailTask {

    private final ThumbnailBase thumbnail;
    private final ThumbnailDrawables drawer;

    public ThumbnailLoader(final ContentDetailsBinder binder, final ImageView imageView,
        final ThumbnailBase thumbnail, final ThumbnailDrawables drawer) {

        super(imageView);

        this.thumbnail = thumbnail;
        this.drawer = drawer;
    }

    @Override	/** override */
    public final Drawable doInBackground1(final ContentItem info) {

        return drawer.createStateDrawable(thumbnail.loadForContent(info), info.isDrmValid());
    }
}
