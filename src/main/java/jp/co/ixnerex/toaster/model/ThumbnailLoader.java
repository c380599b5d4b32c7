/*
 * Loads, scales and caches thumbnail bitmaps for content items. loadThumbnail looks for a
 * cache-directory file named from a digest of the image URL. When that file is missing and the
 * network is connected, it downloads the URL into the file, then decodes it. scaleBitmap fits the
 * image into a box whose dp size is converted to pixels. ThumbnailBase falls back to a default
 * drawable whenever the result is null, and DummyThumbnail adds a static in-memory cache, keyed by
 * URL, that holds bitmaps through soft references.
 */
package jp.co.ixnerex.toaster.model;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.content.ContentItem;
import jp.co.ixnerex.toolbox.net.NetworkState;
import jp.co.ixnerex.toolbox.util.digest.Digests;

public final class ThumbnailLoader {
    /**
     * ファイルキャッシュ方式のサムネール生成用のベースクラス。
     */
    public static class ThumbnailBase extends ContextWrapper {
        /**
         * Uses the pixel box computed in the constructor; a null bitmap passes through as null.
         */
        protected Bitmap scaleToBox(final Bitmap bitmap) {
            return scaleBitmap(bitmap, widthPx, heightPx);
        }

        /**
         * 指定された画像URLからサムネール画像を生成する。
         *
         */
        protected Bitmap loadUrl(final String url) {
            Bitmap bitmap = loadThumbnail(this, url);
            Bitmap result = scaleToBox(bitmap);
            // Null covers every failure of loadThumbnail: an empty URL, no network, a failed
            // download or an undecodable file.
            if (null == result)
                return createDefaultBitmap();
            return result;
        }

        /**
         * 画像がない場合の既定のサムネール。
         */
        public Bitmap createDefaultBitmap() {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled lets BitmapFactory scale the drawable for the screen density before
            // scaleToBox fits it into the box.
            options.inScaled = true;
            Resources res = getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(res, ResourceIds.drawable.default_video_poster, options);
            return scaleToBox(bitmap);
        }

        /**
         * 指定されたコンテンツ配信情報からサムネール画像を生成する。
         * <p>
         * 実装では有効なコンテンツ配信情報がない場合に{@link #createDefaultBitmap()}、
         * 有効な情報であるが画像ダウンロードの結果が{@code null}の場合に{@link #createDefaultBitmap()}を返す
         */
        public final Bitmap loadForContent(ContentItem item) {
            if (item.getContentInfo() == null) {
                return createDefaultBitmap();
            }
            // A null or empty iconUri makes loadThumbnail return null, which ends in the
            // default image.
            return loadUrl(item.getContentInfo().iconUri);
        }

        public ThumbnailBase(Context context, int width, int height) {
            super(context);
            // For example, 96 dp at density 2.0 gives a box side of 192 px.
            float scale = context.getResources().getDisplayMetrics().density;
            this.widthPx = width * scale;
            this.heightPx = height * scale;
        }

        private final float widthPx;
        private final float heightPx;
    }

    /**
     * 画像作成用のインターフェース。
     */
    interface BitmapSupplier {
        Bitmap create();
    }

    /**
     * ソフト参照による画像キャッシュ。
     */
    static final class BitmapCache {

        final Bitmap getCached(String key) {
            synchronized (cache) {
                // Reading and pruning happen under the same lock on cache that guards the put in
                // getOrCreate.
                SoftReference<Bitmap> ref = cache.get(key);
                if (ref != null) {
                    Bitmap bitmap = ref.get();
                    if (bitmap != null) {
                        return bitmap;
                    } else {
                        // A cleared soft reference means the garbage collector reclaimed the
                        // bitmap, so the stale entry is dropped and the caller sees a miss.
                        cache.remove(key);
                    }
                }

                return null;
            }
        }

        final Bitmap getOrCreate(String key, BitmapSupplier creator) {
            Bitmap bitmap = getCached(key);
            if (bitmap != null) {
                return bitmap;
            } else {
                // create runs without holding the lock, so a slow download does not block other
                // lookups; concurrent misses on one key each run their own creator, and the last
                // put is kept.
                Bitmap created = creator.create();
                // Null results are not stored, so a failed load is tried again on the next request
                // for that key.
                if (created != null) {
                    synchronized (cache) {
                        cache.put(key, new SoftReference<Bitmap>(created));
                    }
                }

                return created;
            }
        }

        private BitmapCache() {
            cache = new HashMap<String, SoftReference<Bitmap>>();
        }

        private final HashMap<String, SoftReference<Bitmap>> cache;
    }

    public static final class DummyThumbnail extends ThumbnailBase {

        public DummyThumbnail(Context context) {
            super(context, 96, 96);
        }

        @Override
        public Bitmap createDefaultBitmap() {
            // All DummyThumbnail instances share one static cache, so the default bitmap is
            // decoded again only after its soft reference under "<#>" has been cleared.
            return cache.getOrCreate("<#>", new BitmapSupplier() {
                @Override
                public Bitmap create() {
                    Log.d("ContentNailSalon", "decoding bitmap resource: thumbnail_dummy");
                    // Calls the ThumbnailBase version, which decodes the drawable and scales it.
                    return DummyThumbnail.super.createDefaultBitmap();
                }
            });
        }

        @Override
        protected Bitmap loadUrl(final String url) {
            final DummyThumbnail loader = this;
            // The key is the raw URL alone; every instance of this class uses a 96x96 dp box, so a
            // cached bitmap fits any of them.
            Bitmap bitmap = cache.getOrCreate(url, new BitmapSupplier() {
                @Override
                public Bitmap create() {
                    Bitmap bitmap = loadThumbnail(loader, url);
                    return loader.scaleToBox(bitmap);
                }
            });
            if (bitmap != null) {
                return bitmap;
            } else {
                // Failures are not cached and end in the shared default bitmap.
                return createDefaultBitmap();
            }
        }

        /**
         * メモリ上にキャッシュ済みのサムネールのみを返す。
         */
        public Bitmap loadCachedForContent(ContentItem item) {
            if (item.getContentInfo() == null) {
                return createDefaultBitmap();
            } else {
                // Never starts a load: returns null when this URL's bitmap is not in memory,
                // whereas a missing content info still gives the default image.
                return cache.getCached(item.getContentInfo().iconUri);
            }
        }

        private static final BitmapCache cache = new BitmapCache();
    }

    /**
     * ローカルキャッシュから画像を読み込む、
     * もしくはサーバーからダウンロードしキャッシュを作ってから画像を読み込む。
     *
     * @param context Context
     * @param urlString 画像のURL
     * @return 画像。取得できない場合は<code>null</code>
     */
    public static Bitmap loadThumbnail(final Context context, final String urlString) {
        if (TextUtils.isEmpty(urlString)) return null;

        // The cache file is "tiny_" plus Digests.digest of the URL, so each URL maps to one file
        // under the app's cache directory.
        final File file = new File(context.getCacheDir(), "tiny_"
                + Digests.digest(urlString));
        Bitmap bitmap = decodeCachedFile(file);
        if (bitmap != null) {
            // cache hit
            return bitmap;
        }

        // try to download image
        if (false == NetworkState.isConnected(context)) {
            // Without a connection, a cache miss ends here with null and nothing is written.
            return null;
        }

        try {
            final org.apache.a.b.a.b get = new org.apache.a.b.a.b(urlString);
            try {
                final org.apache.a.f.b.h client = new org.apache.a.f.b.h();
                final org.apache.a.s res = client.b(get);
                // The body is written to the cache file only when the compared value equals 200;
                // otherwise the file is left as it was.
                if (200 == res.a().b()) {
                    final OutputStream out = new FileOutputStream(file);
                    try {
                        res.b().a(out);
                    } finally {
                        // Closed in finally, so a failed write still releases the stream before
                        // the outer catch deletes the partial file.
                        out.close();
                    }
                }
                Log.d("ContentNailSalon",
                        "downloaded "+urlString);
            } finally {
                get.h();
            }
        } catch (Exception e) {
            Log.d("ContentNailSalon",
                    "failed to download "+urlString, e);
            // A partial file from a failed download is removed, so a later call does not treat it
            // as a cache hit.
            file.delete();
        }

        bitmap = decodeCachedFile(file);
        if (bitmap == null) {
            // A file that exists but does not decode is deleted too, so the next call downloads it
            // again instead of failing on the cached copy.
            file.delete();
        }
        return bitmap;
    }

    /**
     * 画像を縦横比を保ったまま指定された幅・高さに合わせて拡大縮小する。
     *
     * @param srcBitmap 画像
     * @param widthPx 最大幅
     * @param heightPx 最大高さ
     * @return 拡大縮小した画像。画像が<code>null</code>の場合は<code>null</code>
     */
    public static Bitmap scaleBitmap(final Bitmap srcBitmap, final float widthPx, final float heightPx) {
        if (srcBitmap == null) {
            return null;
        }

        final int width = (int) srcBitmap.getWidth();
        final int height = (int) srcBitmap.getHeight();
        // The smaller ratio wins, keeping the aspect ratio inside the box: a 400x200 image in a
        // 192x192 box gives min(0.48, 0.96) = 0.48, which yields 192x96.
        final float scale = Math.min(widthPx / (float) width, heightPx
                / (float) height);

        // 縮小画像を求める
        final Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Images smaller than the box are enlarged as well, since scale can exceed 1; the filter
        // flag smooths the resampling.
        return Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);
    }

    private static Bitmap decodeCachedFile(final File file) {
        // A missing file counts as a cache miss; BitmapFactory.decodeFile returns null for an
        // unreadable or non-image file.
        if (false == file.exists())
            return null;

        return BitmapFactory.decodeFile(file.getPath());
    }
}
