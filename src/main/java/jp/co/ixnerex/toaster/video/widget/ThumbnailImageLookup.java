/*
 * Finds the ImageView with id thumbnailImage inside the thumbnail bar through the toolbox
 * ViewFinder. SeekBarListener chains it after findBarView and before ProgressThumbnailHandler.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.ViewGroup;
import android.widget.ImageView;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toolbox.view.ViewFinder;
import jp.co.ixnerex.toolbox.ui.view.ViewUtils;

import scala.ap;

public final class ThumbnailImageLookup extends scala.e.f implements ap
{
    @Override
    public final Object apply(Object o) {
        ViewGroup bar = (ViewGroup) o;
        ViewFinder finder = ViewUtils.finderOf(bar);
        return finder.findViewById(ResourceIds.id.thumbnailImage, scala.d.l.a(ImageView.class));
    }
}
