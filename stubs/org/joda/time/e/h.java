// Stands in for Joda-Time's ISODateTimeFormat (obfuscated): hands on to the real one.
package org.joda.time.e;

import org.joda.time.b_2;
import org.joda.time.format.ISODateTimeFormat;

public final class h {
    private h() {}

    /** dateTimeParser */
    public static Parser a() { return new Parser(ISODateTimeFormat.dateTimeParser()); }

    /** DateTimeFormatter with the obfuscated parse method. */
    public static final class Parser {
        private final org.joda.time.format.DateTimeFormatter formatter;

        Parser(org.joda.time.format.DateTimeFormatter formatter) {
            this.formatter = formatter;
        }

        /** parseDateTime */
        public b_2 b(String text) { return new b_2(formatter.parseMillis(text)); }
    }
}
