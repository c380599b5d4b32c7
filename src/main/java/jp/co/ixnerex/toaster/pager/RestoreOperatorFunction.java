/*
 * Casts its argument to WebMaster and calls restoreOperator with the host's current Operator and
 * the Bundle captured at construction, which is reused on every apply; returns x.a.
 */
package jp.co.ixnerex.toaster.pager;

import android.os.Bundle;

import scala.ap;
import scala.e.x;

public final class RestoreOperatorFunction extends scala.e.f implements ap {

    private final PagerHost host;
    private final Bundle state;

    public RestoreOperatorFunction(PagerHost host, Bundle state) {
        this.host = host;
        this.state = state;
    }

    @Override
    public final Object apply(Object controller) {
        WebMaster rhs = (WebMaster) controller;
        rhs.restoreOperator(host.getOperatorHost(), state);
        return x.a;
    }

}
