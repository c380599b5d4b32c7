package com.google.datetime;

import scala.ah;
import scala.ap;
import scala.collection.immutable.an;
import scala.collection.immutable.o;
import scala.e.f;
import scala.e.y;
import scala.g.d.a.b_2;
import scala.z;

public final class FractionToDouble extends f implements ap {
    @Override
    public final Object apply(Object value) {
        b_2.s parsed = (b_2.s) value;
        if (parsed == null) {
            // A null value cannot be split into point and digits, so z is thrown with it.
            throw new z(parsed);
        }
        char point = y.b(parsed.a);
        o digits = (o) parsed.b;
        // the point followed by the digits, read as a decimal number
        String text = ah.a(digits.b(Character.valueOf(point)).a("", "", ""));
        return new an(text).toDouble();
    }
}
