package jp.co.ixnerex.toaster.content;

import scala.ap;
import scala.aw;

/**
 * The cast runs before the null test, so a non-null value that is not an aw throws
 * ClassCastException.
 */
public final class NonNullFilter extends scala.e.f implements ap {

    @Override
    public final Object apply(final Object value) {

        return (aw) value != null;
    }
}
