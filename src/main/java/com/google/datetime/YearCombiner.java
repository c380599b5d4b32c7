/*
 * Joins four digit values, nested as (((d1, d2), d3), d4), into one number: 3, 4, 5 and 6 give
 * 3000 + 400 + 50 + 6 = 3456.
 */
package com.google.datetime;

import scala.ap;
import scala.e.f;
import scala.e.y;
import scala.g.d.a.b_2;
import scala.z;

public final class YearCombiner extends f implements ap {
    @Override
    public final Object apply(Object value) {
        b_2.s digits = (b_2.s) value;
        if (digits != null) {
            b_2.s firstThree = (b_2.s) digits.a;
            int fourth = y.e(digits.b);
            if (firstThree != null) {
                b_2.s firstTwo = (b_2.s) firstThree.a;
                int third = y.e(firstThree.b);
                if (firstTwo != null) {
                    return y.e(firstTwo.a) * 1000 + y.e(firstTwo.b) * 100 + third * 10 + fourth;
                }
            }
        }
        // Reached if any level of the nesting is null; throws z with the outer value.
        throw new z(digits);
    }
}
