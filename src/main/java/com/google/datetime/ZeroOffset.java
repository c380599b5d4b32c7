/*
 * Supplies Offsets.Utc.MODULE$, which utcDesignatorParser chains after a('Z').
 */
package com.google.datetime;

import scala.ap;

public final class ZeroOffset extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
        return Offsets.Utc.MODULE$;
    }
}
