package com.google.datetime;

import scala.ap;
import scala.e.y;

/**
 * Zone offsets of the date-time rule: a sign with hours and minutes, or 'Z' for UTC.
 */
public final class Offsets {
    public static class Offset {
        public final char sign;
        public final int hours;
        public final int minutes;

        public Offset(char sign, int hours, int minutes) {
            this.sign = sign;
            this.hours = hours;
            this.minutes = minutes;
        }
    }

    /**
     * The 'Z' designator, the same as +00:00.
     */
    public static final class Utc extends Offset {
        public static final Utc MODULE$ = new Utc();

        private Utc() {
            super('+', 0, 0);
        }
    }

    /**
     * Builds an Offset from the sign, hour and minute that the offset rule yields.
     */
    public static final class OffsetBuilder extends scala.e.p implements ap {
        public static final OffsetBuilder MODULE$ = new OffsetBuilder();

        @Override
        public final Object a(Object sign, Object hours, Object minutes) {
            return new Offset(y.b(sign), y.e(hours), y.e(minutes));
        }
    }
}
