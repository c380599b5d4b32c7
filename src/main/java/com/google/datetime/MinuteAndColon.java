/*
 * Returns the minute rule chained via .c with MinuteColon, for the time rule.
 */
package com.google.datetime;

import scala.ap;

public final class MinuteAndColon extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return IsoDateTimeParser.MODULE$.minuteParser().c(new MinuteColon());
    }
}
