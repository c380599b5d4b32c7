/*
 * Casts its argument to aw and returns the same object; any other type throws ClassCastException.
 */
package jp.co.ixnerex.toaster.controller;

import scala.ap;
import scala.aw;
import scala.e.f;

public final class ResultMapper extends f implements ap
{

    public final Object
    apply(final Object v1)
    {
        return (aw<?, ?>)v1;
    }
}
