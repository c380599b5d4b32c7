/*
 * Shows a decoded bitmap in the thumbnail ImageView and records the frame time of the shown image
 * in the view's tag. When the view has no fixed size, it sizes the view from the display while
 * keeping the bitmap's aspect ratio.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;

import scala.ap;
import scala.c.t;
import scala.e.x;
import scala.z;

public final class ThumbnailViewFitter extends scala.e.f implements ap
{
    private final ThumbnailDisplayCallback callback;
    private final int targetPosition;

    public ThumbnailViewFitter(ThumbnailDisplayCallback cb, int position) {
        callback = cb;
        targetPosition = position;
    }

    @Override
    public final Object apply(Object o) {
        ImageView imageView = (ImageView) o;
        boolean needImageUpdate = true;
        Object tag = imageView.getTag();
        // 既に表示中の画像より目標位置に近い場合だけ差し替える
        if (tag instanceof Integer) {
            Integer boxedTarget = (Integer)tag;
            float change = squaredDistance(callback.owner.request.frameTime);
            float cached = squaredDistance((int)boxedTarget);

            // The comparison is strict, so a frame exactly as far from the target is not swapped
            // in. For target 10000 ms, a shown frame at 9000 and a new one at 11000 are both
            // 1,000,000 away, so the image stays.
            needImageUpdate = change < cached;
        }
        if (needImageUpdate) {
            // Stores the frame's own time rather than the target, so later results compare against
            // the frame actually on screen.
            imageView.setTag(callback.owner.request.frameTime);

            // The width-to-height ratio, computed in double. For example, a 1280x720 bitmap gives
            // 1.777.
            double ratio = callback.bitmap.getWidth() / (double)callback.bitmap.getHeight();
            ViewGroup.LayoutParams layout = imageView.getLayoutParams();
            // サイズ未指定なら画面サイズを基準に縦横比を保って決める
            if (layout.width <= 0 || layout.height <= 0) {
                // Assumes the view's context is an Activity; any other context throws
                // ClassCastException here.
                Activity context = (Activity)imageView.getContext();
                Point screenSize = new Point();
                Display display = context.getWindowManager().getDefaultDisplay();
                // From API 17, getRealSize includes system decorations; API 13 to 16 use getSize;
                // older levels throw z.
                if (17 <= Build.VERSION.SDK_INT) display.getRealSize(screenSize);
                else if (13 <= Build.VERSION.SDK_INT) display.getSize(screenSize);
                else throw new z(Build.VERSION.SDK_INT);

                double h = t.a(screenSize.x, screenSize.y) * 0.141421356;
                double v = t.b(screenSize.x, screenSize.y) * 0.141421356;

                layout.width = (int)t.a(h, v * ratio);
                layout.height = (int)t.a(h / ratio, v);
                imageView.setLayoutParams(layout);
            }
            imageView.setImageBitmap(callback.bitmap);
        }
        return x.a;
    }

    private final float squaredDistance(int sample) {
        // Squared in float, because an int square overflows: a 50000 ms gap squared is 2.5e9, past
        // Integer.MAX_VALUE.
        float delta = targetPosition - sample;
        return delta * delta;
    }
}
