/*
 * Returns the offset rule, calling the locking offsetParser only while bit 0x1000 of initFlags is
 * clear; utcDesignator refers to it.
 */
package com.google.datetime;

import scala.ap;

public final class OffsetAccessor extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        IsoDateTimeParser parser = IsoDateTimeParser.MODULE$;
        if ((parser.initFlags & 0x1000) == 0) {
            return parser.offsetParser();
        }
        return parser.offset;
    }
}
