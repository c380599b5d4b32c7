/*
 * Looks up the TextView with id thumbnailText inside the thumbnail bar and hands it to
 * ThumbnailTextSetter. SeekBarListener supplies this updater's text, the formatted seek time.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toolbox.view.ViewFinder;
import jp.co.ixnerex.toolbox.ui.view.ViewUtils;

import scala.ap;
import scala.e.x;

public final class ThumbnailTextUpdater extends scala.e.f implements ap
{
    public final String text;

    public ThumbnailTextUpdater(String t) { text = t; }

    @Override
    public final Object apply(Object o) {
        ViewGroup bar = (ViewGroup) o;
        ViewFinder finder = ViewUtils.finderOf(bar);
        finder.findViewById(ResourceIds.id.thumbnailText, scala.d.l.a(TextView.class)).g(new ThumbnailTextSetter(this));
        return x.a;
    }
}
