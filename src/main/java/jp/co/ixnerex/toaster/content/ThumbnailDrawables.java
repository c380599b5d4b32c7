/*
 * Builds thumbnail drawables for a bitmap. In the normal state they show a play or expired
 * overlay, and when pressed or focused they show a frame. The constructor converts the size to
 * pixels with the display density. Each overlay bitmap is decoded, scaled and cached the first
 * time it is needed. The getters test loadedFlags without a lock, and the load methods test it
 * again while holding this object's lock before decoding.
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.model.ThumbnailLoader;
import scala.aw;

public final class ThumbnailDrawables {

  /** コンテキスト。 */
  private final Context context;

  /** サムネイルサイズ。 */
  private final int thumbnailSize;

  /** サムネイルの大きさ。 */
  private final aw<Object, Object> dimensions;

  /** 再生ボタンオーバレイ用画像。 */
  private Bitmap playBitmap;

  /** 期限切れを示すオーバレイ用画像。 */
  private Bitmap expiredBitmap;

  /** 
   * オーバレイ用画像の確保フラグ。
   * bit0が再生ボタンの画像、bit1が期限切れ画像を示す。
   */
  private volatile byte loadedFlags;

  /**
   * デフォルトのサムネイルスモールサイズでサムネイルドローアブル生成クラスを生成する。
   * @param ctx コンテキスト。
   */
  public ThumbnailDrawables(Context ctx) {
    // Uses a thumbnailSize of 50. Since 50 is below 100, this also selects the dark play overlay.
    this(ctx, 50);
  }

  /**
   * サムネイルドローアブル生成クラスを生成する。
   * @param ctx コンテキスト。
   * @param thumbnailSize サムネイルスモールサイズ。
   */
  public ThumbnailDrawables(Context ctx, int thumbnailSize) {
    super();
    context = ctx;
    this.thumbnailSize = thumbnailSize;
    DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
    // For example, thumbnailSize 50 on a display with density 2.0 gives 100.0f pixels.
    float base = (float) thumbnailSize * metrics.density;
    // Both entries of the pair hold the same value, base.
    dimensions = new aw<Object, Object>(base, base);
  }

  /**
   * 再生ボタンオーバレイ画像を読み込む。
   * @return 再生ボタンオーバレイ画像。
   */
  private Bitmap loadPlayBitmap() {
    synchronized (ThumbnailDrawables.this) {
      // Tested again under the lock, so two threads that both saw the bit unset decode the
      // resource only once.
      if ((loadedFlags & 1) == 0) {
        // thumbnailSize below 100 picks the dark icon and any other size the light one. The test
        // uses the unscaled thumbnailSize.
        Bitmap source = decodeResource(thumbnailSize < 100 ? 
            R.drawable.ic_action_play_over_video_dark :
            R.drawable.ic_action_play_over_video_light);
        
        playBitmap = ThumbnailLoader.scaleBitmap(
            source, scala.e.y.g(dimensions.d()), scala.e.y.g(dimensions.e()));
        // The bit is set after playBitmap is assigned. getPlayBitmap skips loading once it sees
        // bit 0, so this order must be kept.
        loadedFlags = (byte) (loadedFlags | 1);
      }
    }
    return playBitmap;
  }

  /**
   * 期限切れオーバレイ画像を読み込む。
   * @return 期限切れオーバレイ画像。
   */
  private Bitmap loadExpiredBitmap() {
    synchronized (ThumbnailDrawables.this) {
      if ((loadedFlags & 2) == 0) {
        Bitmap source = decodeResource(R.drawable.ic_expired);
        // The expired overlay is scaled to half the thumbnail size. For example, 100.0f by 100.0f
        // pixels gives 50.0f by 50.0f.
        expiredBitmap = ThumbnailLoader.scaleBitmap(source,
            scala.e.y.g(dimensions.d()) / 2.0f, scala.e.y.g(dimensions.e()) / 2.0f);
        // As with bit 0, this bit is set only after expiredBitmap is assigned.
        loadedFlags = (byte) (loadedFlags | 2);
      }
    }
    return expiredBitmap;
  }

  /**
   * リソースから指定されたIDのビットマップを読み込む。
   * @param resourceId リソースID。
   * @see BitmapFactory#decodeResource(Resources, int)
   */
  private Bitmap decodeResource(int resourceId) {
    Resources resources = context.getResources();
    // BitmapFactory.decodeResource returns null when the image cannot be decoded, and that null is
    // passed on to scaleBitmap.
    Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);
    return bitmap;
  }

  /**
   * 指定されたビットマップからドローアブルを生成する。
   * @param bitmap ビットマップ。
   * @return ビットマップから生成されたビットマップドローアブル。
   */
  private final BitmapDrawable createDrawable(Bitmap bitmap) {
    BitmapDrawable thumbnail = new BitmapDrawable(context.getResources(), bitmap);
    // With CENTER gravity, the bitmap keeps its own size and is not stretched to the bounds.
    thumbnail.setGravity(Gravity.CENTER);
    return thumbnail;
  }

  /**
   * 再生ボタンオーバレイ画像を取得する。
   * 必要に応じて読み込む。
   * @return 再生ボタンオーバレイ画像。
   */
  private Bitmap getPlayBitmap() {
    // Reads the volatile flag without locking. Only the load path takes the lock.
    return (loadedFlags & 1) == 0 ? loadPlayBitmap() : playBitmap;
  }    


  /** 
   * 期限切れオーバレイ画像を取得する。
   * 必要に応じて読み込む。
   * @return 期限切れオーバレイ画像。
   */
  private Bitmap getExpiredBitmap() {
    return (loadedFlags & 2) == 0 ? loadExpiredBitmap() : expiredBitmap;
  }

  /**
   * ビットマップをもとにサムネイルを作成する。
   * @param bitmap サムネイル生成元のビットマップ。
   * @param playable trueなら再生ボタン、falseなら期限切れのオーバレイを重ねる。
   * @return サムネイル生成結果。
   */
  public final StateListDrawable createStateDrawable(Bitmap bitmap, boolean playable) {
    BitmapDrawable thumbnail = createDrawable(bitmap);

    // playable picks the play overlay, and otherwise the expired overlay is used.
    Bitmap bitmap1 = playable ?
        getPlayBitmap() : getExpiredBitmap();

    // Later layers draw on top, so the overlay covers the thumbnail.
    LayerDrawable player = new LayerDrawable(new Drawable[] {
        thumbnail, 
        createDrawable(bitmap1)});

    // Fetched from resources on every call, unlike the cached overlays.
    Drawable frameDrawable = context.getResources()
        .getDrawable(R.drawable.thumbnail_frame);

    // The same thumbnail instance is shared by both layered drawables, with the frame drawn over
    // it.
    LayerDrawable focused = new LayerDrawable(new Drawable[] {
        thumbnail,
        frameDrawable});

    StateListDrawable s = new StateListDrawable();
    // StateListDrawable uses the first added state set that matches. Pressed is tested before
    // focused, and the player entry is tested last.
    s.addState(new int[] {android.R.attr.state_pressed}, focused);
    s.addState(new int[] {android.R.attr.state_focused}, focused);
    s.addState((int[]) scala.a_2.a(scala.collection.immutable.x.MODULE$, scala.d.f.MODULE$.d), player);
    return s;
  }
}
