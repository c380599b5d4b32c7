/*
 * Returns c_2.b of the shared parser and a FractionDigitAccessor; fractionParser places it after
 * '.'.
 */
package com.google.datetime;

import scala.ap;
import scala.g.d.a.c_2;

public final class FractionDigits extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return c_2.b(IsoDateTimeParser.MODULE$, new FractionDigitAccessor());
    }
}
