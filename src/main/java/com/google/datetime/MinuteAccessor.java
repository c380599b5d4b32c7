/*
 * Returns the shared minute rule; ColonThenMinute uses it in the offset.
 */
package com.google.datetime;

import scala.ap;

public final class MinuteAccessor extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return IsoDateTimeParser.MODULE$.minuteParser();
    }
}
