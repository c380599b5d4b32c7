// Stands in for scala.xml.PrettyPrinter: one element a line, indented by two, text kept inline.
package scala.xml;

public class v {
    /** format(node, scope, sb) */
    public void a(p node, ad scope, scala.collection.c.bj sb) {
        // Ignores the scope, so no xmlns declarations are written, and always indents by two
        // without wrapping at a width, unlike scala.xml.PrettyPrinter, which takes a width and
        // step and prints the scope's namespace bindings.
        StringBuilder out = new StringBuilder();
        write(node, 0, out);
        sb.f(out);
    }

    /** Writes a node; a negative indent writes it compactly, as Node.toString does. */
    static void write(p node, int indent, StringBuilder out) {
        if (node instanceof p.Text) {
            escape(((p.Text) node).text, out);
            return;
        }
        f elem = (f) node;
        String name = elem.prefix == null ? elem.label : elem.prefix + ":" + elem.label;
        out.append('<').append(name);
        for (java.util.Map.Entry<String, String> attribute : elem.attributes.entrySet()) {
            out.append(' ').append(attribute.getKey()).append("=\"");
            escape(attribute.getValue(), out);
            out.append('"');
        }
        out.append('>');
        boolean textOnly = true;
        for (p child : elem.children) {
            textOnly &= child instanceof p.Text;
        }
        if (textOnly || indent < 0) {
            for (p child : elem.children) {
                write(child, indent, out);
            }
        } else {
            for (p child : elem.children) {
                if (child instanceof f) {
                    out.append('\n');
                    pad(indent + 2, out);
                    write(child, indent + 2, out);
                } else if (!child.F().trim().isEmpty()) {
                    out.append('\n');
                    pad(indent + 2, out);
                    escape(child.F().trim(), out);
                }
            }
            out.append('\n');
            pad(indent, out);
        }
        out.append("</").append(name).append('>');
    }

    private static void pad(int n, StringBuilder out) {
        for (int i = 0; i < n; i++) {
            out.append(' ');
        }
    }

    /** Utility.escape */
    private static void escape(String text, StringBuilder out) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append("&quot;"); break;
                default: out.append(c);
            }
        }
    }
}
