/*
 * Returns c_2.a of the shared parser and ':'; the time rule places it right after the hour.
 */
package com.google.datetime;

import scala.ap;
import scala.g.d.a.c_2;

public final class ColonLiteral extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return c_2.a(IsoDateTimeParser.MODULE$, Character.valueOf(':'));
    }
}
