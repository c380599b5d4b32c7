/*
 * Checks a two-digit month value; 1 through 12 go to c_2.b, while 0 or 13 and above go to c_2.a
 * with an "Invalid month: " message.
 */
package com.google.datetime;

import scala.ap;
import scala.collection.c.bj;
import scala.e.f;
import scala.e.y;
import scala.g.d.a.c_2;

public final class MonthValidator extends f implements ap {
    @Override
    public final Object apply(Object value) {
        int month = y.e(value);
        if (month > 0 && month < 13) {
            return c_2.b(IsoDateTimeParser.MODULE$, Integer.valueOf(month));
        }
        return c_2.a(IsoDateTimeParser.MODULE$, new bj().f("Invalid month: ").f(Integer.valueOf(month)).toString());
    }
}
