/*
 * Checks that IsoDateTimeParser's dateTimeParser, with a DateOnlyThunk passed to d, turns ISO text
 * into epoch milliseconds and rejects malformed text. parse runs the parser over the text's
 * characters and takes millis only when the result is a b_2.y; any other result gives null.
 */
package com.google.datetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import scala.g.d.a.b_2;
import scala.g.d.a.c_2;

public class IsoDateTimeParserTest {

    /** The instant the text names, read as AtomElementReader reads an updated element; null when rejected. */
    private static Long parse(String text) {
        IsoDateTimeParser parsers = IsoDateTimeParser.MODULE$;
        b_2.w result = c_2.a(parsers, parsers.dateTimeParser()).d(new DateOnlyThunk())
            .a(new scala.g.d.b.a_2(text.toCharArray(), (byte) 0));
        return result instanceof b_2.y ? ((DateTime) ((b_2.y) result).b).millis : null;
    }

    @Test
    public void readsDateTimesAndDatesAndRejectsMalformedText() {
        assertEquals(Long.valueOf(1796119200000L), parse("2026-12-01T10:00:00Z"));
        // The +09:00 offset puts the instant 32400000 ms before the Z case, and the fraction adds
        // 250: 1796119200000 − 32400000 + 250 = 1796086800250.
        assertEquals(Long.valueOf(1796086800250L), parse("2026-12-01T10:00:00.25+09:00"));
        assertEquals(Long.valueOf(1796139000000L), parse("2026-12-01T10:00:00-05:30"));
        assertEquals(Long.valueOf(1796083200000L), parse("2026-12-01"));
        // Covers month, day, hour and minute out of range, missing seconds or zone, an offset
        // without a colon, a short year, trailing text and empty input.
        for (String malformed : new String[] {"2026-13-01", "2026-12-32", "2026-12-01T24:00:00Z",
                "2026-12-01T10:61:00Z", "2026-12-01T10:00Z", "2026-12-01T10:00:00", "2026-12-01T10:00:00+0900",
                "26-12-01", "2026-12-01x", ""}) {
            assertNull(malformed, parse(malformed));
        }
    }
}
