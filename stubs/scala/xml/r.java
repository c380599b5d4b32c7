// Stands in for scala.xml.NodeSeq: a sequence of nodes.
package scala.xml;

import java.util.ArrayList;
import java.util.List;

public abstract class r implements scala.collection.bk<p> {
    /** The nodes of this sequence. */
    abstract List<p> nodes();

    @Override
    public java.util.Iterator<p> iterator() {
        return nodes().iterator();
    }

    /** \ name: the child elements with this label ("_" for all), or for "@key" the attribute's value. */
    public r c(String name) {
        final List<p> out = new ArrayList<p>();
        for (p node : nodes()) {
            if (name.startsWith("@")) {
                String value = node.attribute(name.substring(1));
                if (value != null) {
                    out.add(new p.Text(value));
                }
            } else {
                for (p child : node.children()) {
                    if (child instanceof f && (name.equals("_") || name.equals(child.r()))) {
                        out.add(child);
                    }
                }
            }
        }
        return s.a(scala.collection.immutable.o.of(out));
    }

    /** text: the text of every node, joined. */
    public String F() {
        StringBuilder sb = new StringBuilder();
        for (p node : nodes()) {
            sb.append(node.F());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (p node : nodes()) {
            v.write(node, -1, sb);
        }
        return sb.toString();
    }
}
