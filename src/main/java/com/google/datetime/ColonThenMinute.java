/*
 * Chains the shared parser's a(':') with a MinuteAccessor; offsetParser places this after the
 * hour.
 */
package com.google.datetime;

import scala.ap;

public final class ColonThenMinute extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return IsoDateTimeParser.MODULE$.a(Character.valueOf(':')).b(new MinuteAccessor());
    }
}
