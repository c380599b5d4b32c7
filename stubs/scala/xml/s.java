// Stands in for scala.xml.NodeSeq$ (static forwarders).
package scala.xml;

import java.util.List;

public final class s {
    private s() {
    }

    /** fromSeq(nodes) */
    public static r a(scala.collection.aa<?> nodes) {
        final List<p> list = (List<p>) (List) scala.collection.immutable.o.javaList(nodes);
        return new r() {
            @Override
            List<p> nodes() {
                return list;
            }
        };
    }
}
