// Stands in for HttpCore's Header (obfuscated): the real BasicHeader with the obfuscated getters.
package org.apache.a;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class d_2 extends BasicHeader {
    public d_2(Header header) {
        super(header.getName(), header.getValue());
    }

    /** getName */
    public final String c() { return getName(); }

    /** getValue */
    public final String d() { return getValue(); }
}
