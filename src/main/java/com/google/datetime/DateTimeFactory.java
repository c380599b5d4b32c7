package com.google.datetime;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import scala.ab;
import scala.aq;

/**
 * Turns parsed fields into a DateTime: the fields are read as UTC and the zone offset is taken
 * off, so 10:00+09:00 and 01:00Z give the same instant.
 */
public final class DateTimeFactory {
    public static DateTime create(int year, int month, int day, int hour, int minute, int second, ab fraction, long offsetMillis) {
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        // Calendar months count from 0
        calendar.set(year, month - 1, day, hour, minute, second);
        long millis = calendar.getTimeInMillis() - offsetMillis;
        if (fraction instanceof aq) {
            // ".5" gives 500 ms
            millis += Math.round(((Number) ((aq) fraction).a).doubleValue() * 1000);
        }
        return new DateTime(millis);
    }
}
