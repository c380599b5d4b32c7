/*
 * Holds a decoded bitmap with its BitmapDisplayHandler. Given a target position in milliseconds,
 * it passes both to a ThumbnailViewFitter for the request's ImageView.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.graphics.Bitmap;

import scala.ac;
import scala.ap;
import scala.e.x;
import scala.e.y;

public final class ThumbnailDisplayCallback extends scala.e.k implements ap
{
    final BitmapDisplayHandler owner;
    public final Bitmap bitmap;

    public ThumbnailDisplayCallback(BitmapDisplayHandler handler, Bitmap thumbnail) {
        owner = handler;
        bitmap = thumbnail;
    }

    @Override
    public final Object apply(Object o) {
        apply$mcVI$sp(y.e(o));
        return x.a;
    }

    @Override
    public final void apply$mcVI$sp(int targetMs) {
        // targetView is a WeakReference, so get() returns null once the view has been collected.
        ac.a(owner.request.targetView.get()).g(new ThumbnailViewFitter(this, targetMs));
    }
}
