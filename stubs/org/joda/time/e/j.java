// Stands in for Joda-Time's PeriodFormatter (obfuscated): the real one with the obfuscated names.
package org.joda.time.e;

import org.joda.time.n;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodParser;
import org.joda.time.format.PeriodPrinter;

public class j extends PeriodFormatter {
    public j(PeriodPrinter printer, PeriodParser parser) {
        super(printer, parser);
    }

    /** checkParser */
    public final void a() {
        if (!isParser()) throw new UnsupportedOperationException("Parsing not supported");
    }

    /** parsePeriod */
    public final Period a(String text) { return new Period(parsePeriod(text)); }

    /** Period with the obfuscated conversion. */
    public static final class Period {
        private final org.joda.time.Period period;

        Period(org.joda.time.Period period) {
            this.period = period;
        }

        /** toStandardDuration */
        public n s_() { return new n(period.toStandardDuration()); }
    }
}
