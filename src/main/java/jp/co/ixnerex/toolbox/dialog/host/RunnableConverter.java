/*
 * Adapts a no-argument function value to java.lang.Runnable, so it can be passed to APIs that take
 * a Runnable.
 */
package jp.co.ixnerex.toolbox.dialog.host;

import scala.e.x;
import scala.f_2;

public final class RunnableConverter
{
    private RunnableConverter()
    {
        MODULE$ = this;
    }

    public static RunnableConverter MODULE$ = null;

    static
    {
        new RunnableConverter();
    }

    public static Runnable toRunnable(final f_2<x> action)
    {
        return new Runnable()
        {
            @Override
            public final void run()
            {
                // Each run calls the function's unit specialization and discards its result.
                action.apply$mcV$sp();
            }
        };
    }
}
