/*
 * Reads the argument as a char with y.b and returns ai.a of it, for the digit parser.
 */
package com.google.datetime;

import scala.ap;
import scala.e.ai;
import scala.e.f;
import scala.e.y;

public final class CharToDigit extends f<Object, Object> implements ap {
    @Override
    public final Object apply(Object value) {
        char ch = y.b(value);
        return ai.a(ch);
    }
}
