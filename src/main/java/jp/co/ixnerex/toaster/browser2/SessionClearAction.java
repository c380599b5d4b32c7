/*
 * Scala function that runs a pending Function0 through its void entry point; OnceCallback passes
 * it to g on an Option holding its previous pending action.
 */
package jp.co.ixnerex.toaster.browser2;

import scala.Function0;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

/**
 * Function for running a pending session action.
 */
public final class SessionClearAction extends AbstractFunction1<Function0<BoxedUnit>, BoxedUnit> implements Serializable {
    @Override
    public BoxedUnit apply(Function0<BoxedUnit> pendingAction) {
        pendingAction.apply$mcV$sp();
        return BoxedUnit.UNIT;
    }
}
