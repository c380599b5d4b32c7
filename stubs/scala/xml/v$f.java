// Stands in for the closure of scala.xml.PrettyPrinter.format(node, scope): it formats into the
// builder it is given.
package scala.xml;

import scala.collection.c.bj;

public final class v$f implements scala.l<bj, Object> {
    private final v printer;
    private final p node;
    private final ad scope;

    public v$f(v printer, p node, ad scope) {
        this.printer = printer;
        this.node = node;
        this.scope = scope;
    }

    @Override
    public Object apply(bj sb) {
        printer.a(node, scope, sb);
        return scala.e.x.a;
    }
}
