/*
 * Passes the shared parser and its date-only rule to c_2.a, building the rule first while bit
 * 0x20000 is clear.
 */
package com.google.datetime;

import scala.ap;
import scala.g.d.a.c_2;

public final class DateOnlyThunk extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        IsoDateTimeParser parser = IsoDateTimeParser.MODULE$;
        return c_2.a(parser, (parser.initFlags & 0x20000) == 0 ? parser.dateOnlyParser() : parser.dateOnly);
    }
}
