/*
 * Returns the month rule chained via .c with DashAfterMonth, building the month rule only while
 * bit 0x40 is clear.
 */
package com.google.datetime;

import scala.ap;

public final class MonthWithTrailingDash extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        IsoDateTimeParser parser = IsoDateTimeParser.MODULE$;
        return ((parser.initFlags & 0x40) == 0 ? parser.monthParser() : parser.month).c(new DashAfterMonth());
    }
}
