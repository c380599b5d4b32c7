/*
 * Returns the day rule, calling the locking dayParser only while bit 0x80 of initFlags is clear.
 */
package com.google.datetime;

import scala.ap;

public final class DayAccessor extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        IsoDateTimeParser parser = IsoDateTimeParser.MODULE$;
        if ((parser.initFlags & 0x80) == 0) {
            return parser.dayParser();
        }
        return parser.day;
    }
}
