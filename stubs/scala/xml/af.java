// Stands in for scala.xml.Utility$ (static forwarders).
package scala.xml;

import scala.collection.c.bj;

public final class af {
    private af() {
    }

    /** sbToString(f): runs f on a new builder and gives its text. */
    public static String a(scala.l<bj, ?> f) {
        bj sb = new bj();
        f.apply(sb);
        return sb.toString();
    }
}
