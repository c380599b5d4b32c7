/*
 * Returns the utcDesignator rule, calling the locking utcDesignatorParser only while bit 0x2000 of
 * initFlags is clear; dateTimeParser ends with it.
 */
package com.google.datetime;

import scala.ap;

public final class UtcDesignatorAccessor extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        IsoDateTimeParser parser = IsoDateTimeParser.MODULE$;
        if ((parser.initFlags & 0x2000) == 0) {
            return parser.utcDesignatorParser();
        }
        return parser.utcDesignator;
    }
}
