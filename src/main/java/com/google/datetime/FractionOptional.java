/*
 * Returns c_2.c of the shared parser and a FractionAccessor; dateTimeParser places it right after
 * the time.
 */
package com.google.datetime;

import scala.ap;
import scala.g.d.a.c_2;

public final class FractionOptional extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return c_2.c(IsoDateTimeParser.MODULE$, new FractionAccessor());
    }
}
