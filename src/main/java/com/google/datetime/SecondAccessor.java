/*
 * Returns the second rule, calling the locking secondParser only while bit 0x400 of initFlags is
 * clear.
 */
package com.google.datetime;

import scala.ap;

public final class SecondAccessor extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        IsoDateTimeParser parser = IsoDateTimeParser.MODULE$;
        if ((parser.initFlags & 0x400) == 0) {
            return parser.secondParser();
        }
        return parser.second;
    }
}
