/*
 * Adapts a Java Runnable to a Scala one-argument function: apply ignores its argument, runs the
 * Runnable and returns Unit.
 */
package jp.co.ixnerex.toaster.browser2;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

/**
 * Adapter of the Runnable interface.
 */
public final class RunnableAdapter extends AbstractFunction1<Object, BoxedUnit> implements Serializable {
    /**
     * Kept for the adapter's lifetime and run on every apply call, not just once.
     */
    private final Runnable runnable;

    public RunnableAdapter(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public BoxedUnit apply(Object value) {
        runnable.run();
        return BoxedUnit.UNIT;
    }
}
