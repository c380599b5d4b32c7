// Stands in for scala.xml.Node.
package scala.xml;

import java.util.Collections;
import java.util.List;

public abstract class p extends r {
    @Override
    List<p> nodes() {
        return Collections.singletonList(this);
    }

    /** label */
    public abstract String r();

    /** namespace: the URI bound to this node's prefix, or null. */
    public String L() {
        return null;
    }

    /** The value of the unprefixed attribute key, or null. */
    String attribute(String key) {
        return null;
    }

    /** child */
    List<p> children() {
        return Collections.emptyList();
    }

    @Override
    public String F() {
        StringBuilder sb = new StringBuilder();
        for (p child : children()) {
            sb.append(child.F());
        }
        return sb.toString();
    }

    /** scala.xml.Text: character data. */
    static final class Text extends p {
        final String text;

        Text(String text) {
            this.text = text;
        }

        @Override
        public String r() {
            return "#PCDATA";
        }

        @Override
        public String F() {
            return text;
        }
    }
}
