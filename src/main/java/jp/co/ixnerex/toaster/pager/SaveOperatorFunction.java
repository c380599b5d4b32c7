/*
 * Casts its argument to WebMaster and calls saveOperator with the host's Operator, looked up on
 * each apply, and the Bundle given at construction; returns x.a.
 */
package jp.co.ixnerex.toaster.pager;

import android.os.Bundle;

import scala.ap;
import scala.e.x;

public final class SaveOperatorFunction extends scala.e.f implements ap {

    private final PagerHost host;
    private final Bundle state;

    public SaveOperatorFunction(PagerHost host, Bundle state) {
        this.host = host;
        this.state = state;
    }

    @Override
    public final Object apply(Object controller) {
        WebMaster rhs = (WebMaster) controller;
        rhs.saveOperator(host.getOperatorHost(), state);
        return x.a;
    }

}
