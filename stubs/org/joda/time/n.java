// Stands in for Joda-Time's Duration (obfuscated; the real one is final): the real BaseDuration.
package org.joda.time;

import org.joda.time.base.BaseDuration;

public class n extends BaseDuration {
    /** From an ISO text such as "PT72.345S", or any duration. */
    public n(Object duration) {
        super(duration);
    }
}
