/*
 * Casts its argument to android.support.v4.a.j, calls l_() on it and returns x.a.
 */
package jp.co.ixnerex.toaster.pager;

import scala.ap;
import scala.e.x;

public final class NotifyPageChangedFunction extends scala.e.f implements ap {

    @Override
    public final Object apply(Object activity) {
        ((android.support.v4.a.j) activity).l_();
        return x.a;
    }

}
