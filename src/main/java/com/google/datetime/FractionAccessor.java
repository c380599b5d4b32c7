/*
 * Returns the fraction rule, building it through the locking fractionParser only while bit 0x800
 * of initFlags is clear.
 */
package com.google.datetime;

import scala.ap;

public final class FractionAccessor extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        IsoDateTimeParser parser = IsoDateTimeParser.MODULE$;
        if ((parser.initFlags & 0x800) == 0) {
            return parser.fractionParser();
        }
        return parser.fraction;
    }
}
