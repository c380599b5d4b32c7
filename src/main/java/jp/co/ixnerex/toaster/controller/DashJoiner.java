/*
 * Casts the argument to String, passes it and then a dash to a new helper, and returns that
 * helper's text.
 */
package jp.co.ixnerex.toaster.controller;

import scala.ap;
import scala.collection.c.bj;
import scala.e.f;

public final class DashJoiner extends f implements ap
{
    public final Object
    apply(final Object v1)
    {
        final String part = (String)v1;
        return new bj().f(part).f("-").toString();
    }
}
