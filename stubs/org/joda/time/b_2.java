// Stands in for Joda-Time's DateTime (obfuscated; the real one is final): the real BaseDateTime, with the instant
// also in the field a, which callers read directly.
package org.joda.time;

import java.util.Date;

import org.joda.time.base.BaseDateTime;

public class b_2 extends BaseDateTime {
    /** iMillis */
    public final long a;

    public b_2() {
        super();
        a = getMillis();
    }

    public b_2(long instant) {
        super(instant);
        a = getMillis();
    }

    /** plus */
    public final b_2 a(n duration) { return new b_2(toDateTime().plus(duration).getMillis()); }

    /** isBefore */
    public final boolean a(b_2 instant) { return isBefore(instant); }

    /** isAfter */
    public final boolean b(long instant) { return isAfter(instant); }

    /** isBefore */
    public final boolean c(long instant) { return isBefore(instant); }

    /** toDate */
    public final Date c() { return toDate(); }
}
