package com.google.datetime;

/**
 * A parsed ISO 8601 date or date-time, as the instant it names.
 */
public final class DateTime {
    /**
     * Milliseconds since 1970-01-01T00:00:00Z.
     */
    public final long millis;
    /**
     * Set by DateOnlyBuilder when the text had no time part.
     */
    public boolean dateOnly;

    DateTime(long millis) {
        this.millis = millis;
    }
}
