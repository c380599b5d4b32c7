/*
 * Returns the shared digit rule; FractionDigits passes it to c_2.b for the digits after the point.
 */
package com.google.datetime;

import scala.ap;

public final class FractionDigitAccessor extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return IsoDateTimeParser.MODULE$.digitParser();
    }
}
