/*
 * Joins two digit values into one number, tens from a and units from b, so 4 and 2 give 42; a null
 * value throws z.
 */
package com.google.datetime;

import scala.ap;
import scala.e.f;
import scala.e.y;
import scala.g.d.a.b_2;
import scala.z;

public final class TwoDigitCombiner extends f implements ap {
    @Override
    public final Object apply(Object value) {
        b_2.s digits = (b_2.s) value;
        if (digits == null) {
            throw new z(digits);
        }
        return y.e(digits.a) * 10 + y.e(digits.b);
    }
}
