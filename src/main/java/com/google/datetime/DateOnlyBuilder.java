/*
 * Turns the ((year, month), day) value from the date rule into a DateTime with zero hour, minute
 * and second, aa.MODULE$ in the fraction position and offset 0, then sets its dateOnly flag.
 */
package com.google.datetime;

import scala.aa;
import scala.ab;
import scala.ap;
import scala.e.f;
import scala.e.y;
import scala.g.d.a.b_2;
import scala.z;

public final class DateOnlyBuilder extends f implements ap {
    @Override
    public final Object apply(Object value) {
        b_2.s date = (b_2.s) value;
        if (date != null) {
            b_2.s yearMonth = (b_2.s) date.a;
            int day = y.e(date.b);
            if (yearMonth != null) {
                int year = y.e(yearMonth.a);
                int month = y.e(yearMonth.b);
                DateTime result = DateTimeFactory.create(year, month, day, 0, 0, 0, (ab) aa.MODULE$, 0L);
                result.dateOnly = true;
                return result;
            }
        }
        // Reached when the value or its year-month level is null; throws z carrying the value.
        throw new z(date);
    }
}
