/*
 * Checks a two-digit second value; 0 through 60 go to c_2.b, so 60 is accepted, while 61 and above
 * go to c_2.a with an "Invalid second: " message.
 */
package com.google.datetime;

import scala.ap;
import scala.collection.c.bj;
import scala.e.f;
import scala.e.y;
import scala.g.d.a.c_2;

public final class SecondValidator extends f implements ap {
    @Override
    public final Object apply(Object value) {
        int second = y.e(value);
        if (second >= 0 && second < 61) {
            return c_2.b(IsoDateTimeParser.MODULE$, Integer.valueOf(second));
        }
        return c_2.a(IsoDateTimeParser.MODULE$, new bj().f("Invalid second: ").f(Integer.valueOf(second)).toString());
    }
}
