/*
 * Unpacks the nested value produced by dateTimeParser and hands its parts to
 * DateTimeFactory.create. The value nests as (((((year, month), day), ((hour, minute), second)),
 * fraction), zone), and each level is read through its a and b fields.
 */
package com.google.datetime;

import scala.ab;
import scala.ap;
import scala.e.f;
import scala.e.y;
import scala.g.d.a.b_2;
import scala.z;

public final class DateTimeBuilder extends f implements ap {
    @Override
    public final Object apply(Object value) {
        b_2.s parsed = (b_2.s) value;
        if (parsed != null) {
            b_2.s dateTimeFraction = (b_2.s) parsed.a;
            Offsets.Offset zone = (Offsets.Offset) parsed.b;
            if (dateTimeFraction != null) {
                b_2.s dateAndTime = (b_2.s) dateTimeFraction.a;
                // The fraction goes to create untouched, as whatever the fraction rule produced.
                ab fraction = (ab) dateTimeFraction.b;
                if (dateAndTime != null) {
                    b_2.s date = (b_2.s) dateAndTime.a;
                    b_2.s time = (b_2.s) dateAndTime.b;
                    if (date != null) {
                        b_2.s yearMonth = (b_2.s) date.a;
                        int day = y.e(date.b);
                        if (yearMonth != null) {
                            int year = y.e(yearMonth.a);
                            int month = y.e(yearMonth.b);
                            if (time != null) {
                                b_2.s hourMinute = (b_2.s) time.a;
                                int second = y.e(time.b);
                                if (hourMinute != null) {
                                    int hour = y.e(hourMinute.a);
                                    int minute = y.e(hourMinute.b);
                                    // zone offset in milliseconds
                                    int offsetMillis = (zone.hours * 60 + zone.minutes) * 60000;
                                    // The sign sets the direction: '-' with 5 hours and 30 minutes
                                    // gives (5*60+30)*60000 = 19800000, passed as -19800000; any
                                    // other sign keeps it positive.
                                    return DateTimeFactory.create(year, month, day, hour, minute, second, fraction, zone.sign == '-' ? -offsetMillis : offsetMillis);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null level in the nesting ends here, throwing z with the whole value.
        throw new z(parsed);
    }
}
