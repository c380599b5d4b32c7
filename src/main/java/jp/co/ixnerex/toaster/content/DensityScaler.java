/*
 * Converts a pixel count to density-independent units by dividing it by the display density and
 * truncating. For example, 1080 px at density 2.625 gives 411.4, returned as 411.
 */
package jp.co.ixnerex.toaster.content;

import android.util.DisplayMetrics;

import scala.ap;

public final class DensityScaler extends scala.e.h implements ap {

    private final DisplayMetrics metrics;

    public DensityScaler(final DisplayMetrics metrics) {

        super();
        this.metrics = metrics;
    }

    @Override
    public final Object apply(final Object pixel) {

        return apply$mcII$sp(scala.e.y.e(pixel));
    }

    @Override
    public final int apply$mcII$sp(final int pixel) {

        return (int) (pixel / metrics.density);
    }
}
