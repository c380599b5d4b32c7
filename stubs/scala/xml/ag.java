// Stands in for scala.xml.XML$ (static forwarders).
package scala.xml;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class ag {
    private ag() {
    }

    /** withSAXParser(parser): a loader that builds the document's root Elem with this parser. */
    public static scala.xml.a.b<f> a(final SAXParser parser) {
        return new scala.xml.a.b<f>() {
            @Override
            @lombok.SneakyThrows
            public f a(java.io.InputStream in) {
                return load(parser, new InputSource(in));
            }

            @Override
            @lombok.SneakyThrows
            public f a(java.io.File file) {
                // The parser opens the file from its URI, which also becomes the system ID;
                // Scala's loadFile passes a FileInputStream with no system ID.
                return load(parser, new InputSource(file.toURI().toString()));
            }
        };
    }

    static f load(SAXParser parser, InputSource source) throws java.io.IOException, SAXException {
        TreeBuilder builder = new TreeBuilder();
        parser.parse(source, builder);
        return builder.root;
    }

    /**
     * scala.xml.parsing.FactoryAdapter: builds Elems and Text nodes. The parser may report names
     * qualified or not; xmlns attributes bind prefixes, so each Elem knows its namespace.
     */
    static final class TreeBuilder extends DefaultHandler {
        private final ArrayDeque<List<p>> children = new ArrayDeque<List<p>>();
        private final ArrayDeque<Map<String, String>> scopes = new ArrayDeque<Map<String, String>>();
        private final StringBuilder text = new StringBuilder();
        f root;

        TreeBuilder() {
            children.push(new ArrayList<p>());
            scopes.push(new HashMap<String, String>());
        }

        private void flushText() {
            if (text.length() > 0) {
                children.peek().add(new p.Text(text.toString()));
                text.setLength(0);
            }
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attrs) {
            flushText();
            Map<String, String> scope = new HashMap<String, String>(scopes.peek());
            LinkedHashMap<String, String> attributes = new LinkedHashMap<String, String>();
            for (int i = 0; i < attrs.getLength(); i++) {
                String name = attrs.getQName(i);
                if (name == null || name.isEmpty()) {
                    name = attrs.getLocalName(i);
                }
                // An empty xmlns value is bound as an empty string here; Scala's FactoryAdapter
                // binds it as null.
                if (name.equals("xmlns")) {
                    scope.put(null, attrs.getValue(i));
                } else if (name.startsWith("xmlns:")) {
                    scope.put(name.substring(6), attrs.getValue(i));
                } else {
                    attributes.put(name, attrs.getValue(i));
                }
            }
            scopes.push(scope);
            children.push(new ArrayList<p>());
            String name = qName == null || qName.isEmpty() ? localName : qName;
            int colon = name.indexOf(':');
            String prefix = colon < 0 ? null : name.substring(0, colon);
            String label = name.substring(colon + 1);
            String namespace = uri != null && !uri.isEmpty() ? uri : scope.get(prefix);
            // the element is completed in endElement, once its children are known
            pending.push(new Object[] {prefix, label, attributes, namespace});
        }

        private final ArrayDeque<Object[]> pending = new ArrayDeque<Object[]>();

        @Override
        public void endElement(String uri, String localName, String qName) {
            flushText();
            Object[] start = pending.pop();
            scopes.pop();
            f elem = new f((String) start[0], (String) start[1], (LinkedHashMap<String, String>) start[2],
                    (String) start[3], children.pop());
            children.peek().add(elem);
            root = elem;
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            text.append(ch, start, length);
        }
    }
}
