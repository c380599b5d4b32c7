/*
 * Returns c_2.a of the shared parser and '-'; MonthWithTrailingDash chains it after the month.
 */
package com.google.datetime;

import scala.ap;
import scala.g.d.a.c_2;

public final class DashAfterMonth extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return c_2.a(IsoDateTimeParser.MODULE$, Character.valueOf('-'));
    }
}
