// Stands in for HttpCore's StatusLine (obfuscated): the real BasicStatusLine with the obfuscated getters.
package org.apache.a;

import org.apache.http.StatusLine;
import org.apache.http.message.BasicStatusLine;

public class ag extends BasicStatusLine {
    ag(StatusLine line) {
        super(line.getProtocolVersion(), line.getStatusCode(), line.getReasonPhrase());
    }

    /** getStatusCode */
    public final int b() { return getStatusCode(); }

    /** getReasonPhrase */
    public final String c() { return getReasonPhrase(); }
}
