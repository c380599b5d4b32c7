/*
 * Prepares the thumbnail ImageView of a details screen. apply installs the subject's start-player
 * listener, works out a column width in dp, fits it to a 4:3 frame, sets the view's layout width
 * in pixels and then fills the image. The frame size in dp feeds both the layout width and the
 * ThumbnailBase that draws the image, so the two agree.
 */
package jp.co.ixnerex.toaster.content;

import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.model.ThumbnailLoader.ThumbnailBase;

import scala.ah;
import scala.ap;
import scala.aw;
import scala.ax;
import scala.collection.bl;
import scala.collection.ck;
import scala.collection.cm;
import scala.collection.cn;
import scala.collection.immutable.an;

public final class ThumbnailBinder extends scala.e.f implements ap {

    private final ContentDetailsBinder binder;

    public ThumbnailBinder(final ContentDetailsBinder binder) {

        this.binder = binder;
    }

    @Override
    public final Object apply(final Object o) {

        final ImageView imageView = (ImageView) o;

        ///// アクティビティの起動ボタンを設定 /////
        imageView.setOnClickListener(binder.subject.startPlayer_onClick());

        ///// サムネイルの横幅を計算 /////
        final int columnWidthDp = calcColumnWidthDp();

        ///// サムネイルのサイズを計算(単位はdp) /////
        final aw<Object, Object> emptyFrameSizeDp = calcEmptyFrameSize(columnWidthDp);

        ///// サムネイルの横幅を変換して設定(dp →px) /////
        imageView.getLayoutParams().width = convertDpToPx(emptyFrameSizeDp.g());

        ///// サムネイル画像読み込み /////
        loadThumbnail(imageView, emptyFrameSizeDp);

        return scala.e.x.a;
    }

    private int calcColumnWidthDp() {

        ///// サムネイルの固定幅の設定を取得 /////
        final String fixedWidtDp = binder.subject.context().getString(
            R.string.content_details_thumbnail_fixed_width);

        ///// 固定幅の設定を調べる /////
        if (cn.c(new an(ah.MODULE$.a(fixedWidtDp)))) {

            return new an(ah.MODULE$.a(fixedWidtDp)).toInt();
        }
        else {

            return  (getScreenWidthDp() - 40) * 9 / 10;
        }
    }

    private int getScreenWidthDp() {

        // smallestScreenWidthDp exists from API 13 (HONEYCOMB_MR2). Older devices take both pixel
        // dimensions, convert each one with DensityScaler and combine them with
        // scala.c.l.f.MODULE$.
        if (Build.VERSION_CODES.HONEYCOMB_MR2 <= Build.VERSION.SDK_INT) {

            return binder.subject.context().getResources().getConfiguration().smallestScreenWidthDp;
        }
        else {

            final DisplayMetrics metrics = binder.subject.context().getResources().getDisplayMetrics();
            final int[] screenSizesPx = new int[]{ metrics.widthPixels, metrics.heightPixels };

            // 縦横のうち大きい方を dp で返す
            return scala.e.y.e(((cm) ((ck) bl.MODULE$.a(ah.MODULE$.a(screenSizesPx)))
                .b(new DensityScaler(metrics), bl.MODULE$.a()))
                .a(scala.c.l.f.MODULE$));
         }
    }

    private aw<Object, Object> calcEmptyFrameSize(final int columnWidthDp) {

        // 4:3 の比率に揃える
        final int unit = columnWidthDp / 4;

        return new ax(unit * 4, unit * 3);
    }

    private int convertDpToPx(final int sizeDp) {

        final float density = binder.subject.context().getResources().getDisplayMetrics().density;

        // Truncates toward zero: 288 dp is 576 px at density 2.0 and 432 px at density 1.5.
        return (int) (sizeDp * density);
    }

    private void loadThumbnail(final ImageView imageView, final aw<Object, Object> frameSizeDp) {

        final ThumbnailBase thumbnail =
            new ThumbnailBase(binder.subject.context(), frameSizeDp.g(), frameSizeDp.i());

        final String extent =
            binder.subject.context().getString(R.string.content_details_thumbnail_play_sign_extent);
        final ThumbnailDrawables drawer =
            new ThumbnailDrawables(binder.subject.context(), new an(ah.MODULE$.a(extent)).toInt());

        // When d() is true for the item's iconUri, the default bitmap is shown at once with the
        // DRM state. Otherwise a ThumbnailLoader builds the drawable from the ContentItem.
        if (binder.subject.contentInfo().info.b(new DrmContentGMapper()).d()) {

            imageView.setImageDrawable(drawer.createStateDrawable(thumbnail.createDefaultBitmap(),
                binder.subject.contentInfo().isDrmValid()));

        }
        else {

            //// サムネイルを作成(非同期) /////
            final ContentItem info = binder.subject.contentInfo();
            new ThumbnailLoader(binder, imageView, thumbnail, drawer).execute1(info);
        }
    }

}
