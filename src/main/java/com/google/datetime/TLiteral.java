/*
 * Returns c_2.a of the shared parser and 'T'; dateTimeParser puts it between date and time.
 */
package com.google.datetime;

import scala.ap;
import scala.g.d.a.c_2;

public final class TLiteral extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return c_2.a(IsoDateTimeParser.MODULE$, Character.valueOf('T'));
    }
}
