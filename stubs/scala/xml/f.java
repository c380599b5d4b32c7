// Stands in for scala.xml.Elem.
package scala.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class f extends p {
    final String prefix;
    final String label;
    final LinkedHashMap<String, String> attributes;
    final String namespace;
    final List<p> children;

    /** Elem(prefix, label, attributes, scope, minimizeEmpty, child: _*) */
    public f(String prefix, String label, MetaData attributes, ad scope, boolean minimizeEmpty, scala.collection.aa<?> children) {
        // Scope and minimizeEmpty are dropped, so L() is always null, unlike scala.xml.Elem, whose
        // namespace comes from its scope.
        this(prefix, label, attributes.toMap(), null, (List<p>) (List) scala.collection.immutable.o.javaList(children));
    }

    f(String prefix, String label, LinkedHashMap<String, String> attributes, String namespace, List<p> children) {
        this.prefix = prefix;
        this.label = label;
        this.attributes = attributes;
        this.namespace = namespace;
        this.children = new ArrayList<p>(children);
    }

    @Override
    public String r() {
        return label;
    }

    @Override
    public String L() {
        return namespace;
    }

    @Override
    String attribute(String key) {
        return attributes.get(key);
    }

    @Override
    List<p> children() {
        return children;
    }
}
