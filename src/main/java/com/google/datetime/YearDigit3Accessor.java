/*
 * Returns the shared digit rule, used by createYear for the year's third digit.
 */
package com.google.datetime;

import scala.ap;

public final class YearDigit3Accessor extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return IsoDateTimeParser.MODULE$.digitParser();
    }
}
