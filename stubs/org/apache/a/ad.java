// Stands in for HttpCore's ProtocolVersion (obfuscated): hands on to the real org.apache.http.ProtocolVersion.
package org.apache.a;

import org.apache.http.ProtocolVersion;

public class ad extends ProtocolVersion {
    public ad(String protocol, int major, int minor) {
        super(protocol, major, minor);
    }

    static ad of(ProtocolVersion v) {
        return v instanceof ad ? (ad) v : new ad(v.getProtocol(), v.getMajor(), v.getMinor());
    }

    /** isComparable */
    public final boolean a(ad that) { return isComparable(that); }

    /** compareToVersion */
    public final int b(ad that) { return compareToVersion(that); }

    /** lessEquals */
    public final boolean c(ad version) { return lessEquals(version); }
}
