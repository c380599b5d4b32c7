/*
 * Describes an upper bound on screen size as a short-side limit, a long-side limit and a label,
 * all in whole dp, and tests the current display against it. fitsScreen converts the display's
 * width and height from pixels to dp by dividing by density. It logs both sets of values through
 * SupportScreenChecker's station, then compares two values drawn from the dp sequence with the
 * stored limits.
 */
package jp.co.ixnerex.toaster.misc;

import android.util.DisplayMetrics;
import scala.ah;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.c.bj;
import scala.e.y;

/**
 * アプリの対応画面サイズの上限をチェックするための機能。
 */
public final class ScreenSizeChecks {

    /**
     * 画面の短辺・長辺のサイズの上限を表す値。サイズは整数値dpで表す。
     */
    public static final class ScreenSizeRange {

        /**
         * @param minDp 短辺の上限。
         * @param maxDp 長辺の上限。{@code minDp}以上であること。
         * @param label この範囲の名前。
         */
        public ScreenSizeRange(final int minDp, final int maxDp, final String label) {
            this.minDp = minDp;
            this.maxDp = maxDp;
            this.label = label;

            // Receives the result of minDp <= maxDp, the ordering the constructor documentation
            // requires.
            ah.c(minDp <= maxDp);
        }

        /**
         * 現在のデバイス画面がこの範囲に収まるか否かを返す。
         * @return 範囲に収まる場合は<code>true</code>。
         */
        public boolean fitsScreen(final DisplayMetrics metrics) {
            bl factory = bl.MODULE$;
            // Width comes first, then height, in raw pixels; which one is the short side depends
            // on the current orientation.
            bk pixels = (bk) factory.a(ah.a(new int[]{metrics.widthPixels, metrics.heightPixels}));

            SupportScreenChecker checker = SupportScreenChecker.MODULE$;
            checker.getStation().log(new bj().f("Pixels: ").f((Object) pixels).toString());

            bk dpValues = (bk)pixels.b(new scala.e.g() {
                @Override
                public Object apply(Object v1) {
                    return apply$mcFI$sp(y.e(v1));
                }

                @Override
                public float apply$mcFI$sp(int v1) {
                    // Pixels to dp: 1080 px at density 3.0 gives 360.0 dp.
                    return v1 / metrics.density;
                }
            }, bl.MODULE$.a());

            checker.getStation().log(new bj().f("DP: ").f((Object) dpValues).toString());

            scala.c.l.d mathModule = scala.c.l.d.MODULE$;
            float minDp = y.g(dpValues.a(mathModule));
            float maxDp = y.g(dpValues.b(mathModule));
            // Both comparisons must hold. With limits 600 and 1024, a minDp of 360 and a maxDp of
            // 640 give true, while a maxDp of 1280 gives false.
            return minDp <= this.minDp && maxDp <= this.maxDp;
        }

        /**
         * この大きさの範囲を意味する名前。
         */
        private final String label;

        /**
         * 短辺の上限値。
         */
        private final int minDp;

        /**
         * 長辺の上限値。
         */
        private final int maxDp;
    }
}
