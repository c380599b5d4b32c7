/*
 * Returns the time rule, calling the locking timeParser only while bit 0x8000 of initFlags is
 * clear.
 */
package com.google.datetime;

import scala.ap;

public final class TimeAccessor extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        IsoDateTimeParser parser = IsoDateTimeParser.MODULE$;
        if ((parser.initFlags & 0x8000) == 0) {
            return parser.timeParser();
        }
        return parser.time;
    }
}
