// Stands in for Joda-Time's DateTimeUtils (obfuscated): hands on to the real one.
package org.joda.time;

public final class e_2 {
    private e_2() {}

    /** currentTimeMillis */
    public static long a() { return DateTimeUtils.currentTimeMillis(); }
}
