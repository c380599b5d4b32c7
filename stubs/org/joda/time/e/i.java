// Stands in for Joda-Time's ISOPeriodFormat (obfuscated): hands on to the real one.
package org.joda.time.e;

import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;

public final class i {
    private i() {}

    /** standard */
    public static j a() {
        PeriodFormatter standard = ISOPeriodFormat.standard();
        return new j(standard.getPrinter(), standard.getParser());
    }
}
