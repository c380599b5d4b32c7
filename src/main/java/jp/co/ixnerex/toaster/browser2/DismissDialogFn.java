/*
 * Casts its argument to android.support.v7.app.c, calls l_() on it and returns x.a.
 */
package jp.co.ixnerex.toaster.browser2;

import scala.ap;
import scala.e.x;

public final class DismissDialogFn extends scala.e.f implements ap {
    @Override
    public final Object apply(Object v1) {
        ((android.support.v7.app.c)v1).l_();
        return x.a;
    }
}
