/*
 * Takes a pair whose g() gives a TextView resource id and whose e() gives a String, and writes
 * that string to the view through the binder's setText.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;
import scala.aw;

public final class PairApplier extends scala.e.f implements ap {

    private final ContentDetailsBinder binder;

    public PairApplier(final ContentDetailsBinder binder) {

        this.binder = binder;
    }

    @Override
    public final Object apply(final Object o) {

        final aw pair = (aw) o;

        if (pair != null) {
            final int resId = pair.g();
            final String text = (String) pair.e();

            binder.setText(resId, text);

            return scala.e.x.a;
        }
        else {
            // A null argument ends in throwing scala.z with it.
            throw new scala.z(pair);
        }
    }
}
