/*
 * Maps a digit character to its number; for '7', code 55, it returns 55 - 48 = 7.
 */
package com.google.datetime;

import scala.ap;
import scala.e.f;
import scala.e.y;

public final class DigitValue extends f<Object, Object> implements ap {
    @Override
    public final Object apply(Object value) {
        // 48 is the code of '0'
        return y.b(value) - 48;
    }
}
