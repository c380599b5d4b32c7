// Stands in for Google Analytics v3's GAUsage (obfuscated): records which API features were used.
package com.google.analytics.tracking.android;

import java.util.EnumSet;

public class t {
    private static final t instance = new t();
    private final EnumSet<a_2> used = EnumSet.noneOf(a_2.class);

    /** getInstance */
    public static t a() { return instance; }

    /** setUsage */
    public synchronized void a(a_2 field) { used.add(field); }

    /** GAUsage.Field */
    public enum a_2 {
        CONSTRUCT_APP_VIEW,
        EASY_TRACKER_ACTIVITY_STOP
    }
}
