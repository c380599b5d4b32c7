/*
 * Returns the shared hour rule; offsetParser chains it after the sign.
 */
package com.google.datetime;

import scala.ap;

public final class HourAccessor extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return IsoDateTimeParser.MODULE$.hourParser();
    }
}
