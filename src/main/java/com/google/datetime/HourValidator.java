/*
 * Checks a two-digit hour value; 0 through 23 go to c_2.b, while anything else, such as 24, goes
 * to c_2.a with an "Invalid hour: " message.
 */
package com.google.datetime;

import scala.ap;
import scala.collection.c.bj;
import scala.e.f;
import scala.e.y;
import scala.g.d.a.c_2;

public final class HourValidator extends f implements ap {
    @Override
    public final Object apply(Object value) {
        int hour = y.e(value);
        if (hour >= 0 && hour < 24) {
            return c_2.b(IsoDateTimeParser.MODULE$, Integer.valueOf(hour));
        }
        return c_2.a(IsoDateTimeParser.MODULE$, new bj().f("Invalid hour: ").f(Integer.valueOf(hour)).toString());
    }
}
