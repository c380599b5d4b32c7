/*
 * Function object whose apply returns its argument unchanged, with no cast or copy.
 */
package jp.co.ixnerex.toaster.controller;

import scala.ap;
import scala.e.f;

public final class Identity extends f implements ap
{
    public final Object
    apply(final Object v1)
    {
        return v1;
    }
}
