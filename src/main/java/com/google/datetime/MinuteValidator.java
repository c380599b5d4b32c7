/*
 * Checks a two-digit minute value, passing an accepted value to c_2.b and a message to c_2.a; the
 * time and offset rules both rely on it.
 */
package com.google.datetime;

import scala.ap;
import scala.collection.c.bj;
import scala.e.f;
import scala.e.y;
import scala.g.d.a.c_2;

public final class MinuteValidator extends f implements ap {
    @Override
    public final Object apply(Object value) {
        int minute = y.e(value);
        // Accepts 0 through 59; 60 or more yields "Invalid minute: n".
        if (minute >= 0 && minute < 60) {
            return c_2.b(IsoDateTimeParser.MODULE$, Integer.valueOf(minute));
        }
        // A negative value would also end here, as would 75 from the digits 7 and 5.
        return c_2.a(IsoDateTimeParser.MODULE$, new bj().f("Invalid minute: ").f(Integer.valueOf(minute)).toString());
    }
}
