package jp.co.ixnerex.toaster.download.xml;

import scala.ap;
import scala.aw;

/**
 * Passes only non-null entries, so EntryMapper never meets the null it throws on.
 */
public final class NonNullFilter extends scala.e.f implements ap {
    @Override
    public final Object apply(final Object o) {
        boolean alpha = false;
        final aw n = (aw)o;
        if (n != null) {
            alpha = true;
        }
        return alpha;
    }
}
