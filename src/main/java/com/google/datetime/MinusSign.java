/*
 * Returns the shared parser's a('-'); createSign offers it after '+'.
 */
package com.google.datetime;

import scala.ap;

public final class MinusSign extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return IsoDateTimeParser.MODULE$.a(Character.valueOf('-'));
    }
}
