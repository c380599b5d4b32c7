/*
 * Checks a two-digit day value; 1 through 31 go to c_2.b, while anything else, such as 0 or 32,
 * goes to c_2.a with an "Invalid day of the month: " message.
 */
package com.google.datetime;

import scala.ap;
import scala.collection.c.bj;
import scala.e.f;
import scala.e.y;
import scala.g.d.a.c_2;

public final class DayValidator extends f implements ap {
    @Override
    public final Object apply(Object value) {
        int day = y.e(value);
        if (day > 0 && day < 32) {
            return c_2.b(IsoDateTimeParser.MODULE$, Integer.valueOf(day));
        }
        return c_2.a(IsoDateTimeParser.MODULE$, new bj().f("Invalid day of the month: ").f(Integer.valueOf(day)).toString());
    }
}
