/*
 * Casts its argument to WebMaster and passes it the host's page operator, looked up at each apply
 * rather than at construction, through resetOperator; returns x.a.
 */
package jp.co.ixnerex.toaster.pager;

import scala.ap;
import scala.e.x;

public final class ResetOperatorFunction extends scala.e.f implements ap {

    private final PagerHost host;

    public ResetOperatorFunction(PagerHost host) {
        this.host = host;
    }

    @Override
    public final Object apply(Object controller) {
        WebMaster rhs = (WebMaster) controller;
        Operator operator = host.getOperatorHost();
        rhs.resetOperator(operator.pageOperator());
        return x.a;
    }

}
