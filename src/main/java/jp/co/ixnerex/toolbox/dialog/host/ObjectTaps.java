/*
 * Runs a side-effecting block on a value and hands back that same value, so the call can sit
 * inside an expression.
 */
package jp.co.ixnerex.toolbox.dialog.host;

import scala.e.x;
import scala.l;

public final class ObjectTaps
{
    private ObjectTaps()
    {
        ObjectTaps.MODULE$ = this;
    }

    public static ObjectTaps MODULE$ = null;

    static
    {
        new ObjectTaps();
    }

    public static <A> A tap(final A value, final l<A, x> block)
    {
        // An exception from the block propagates, and the value is not returned.
        block.apply(value);
        return value;
    }
}
