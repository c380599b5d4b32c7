// Stands in for scala.xml.NodeBuffer.
package scala.xml;

import java.util.ArrayList;

public final class q implements scala.collection.c.o<p> {
    private final ArrayList<p> nodes = new ArrayList<p>();

    /** &+ x: a node, the nodes of a sequence, or text for anything else (null adds nothing). */
    public q g(Object x) {
        if (x instanceof p) {
            nodes.add((p) x);
        } else if (x instanceof java.lang.Iterable) {
            for (Object y : (java.lang.Iterable<?>) x) {
                g(y);
            }
        } else if (x != null) {
            nodes.add(new p.Text(x.toString()));
        }
        return this;
    }

    @Override
    public java.util.Iterator<p> iterator() {
        return nodes.iterator();
    }
}
