/*
 * Returns the shared digit rule; createTwoDigit chains it as the second digit.
 */
package com.google.datetime;

import scala.ap;

public final class DigitAccessor extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return IsoDateTimeParser.MODULE$.digitParser();
    }
}
