// Stands in for scala.collection.mutable.ListBuffer$ (companion).
package scala.collection.c;

public final class ar {
    public static final ar MODULE$ = new ar();

    /** ListBuffer(elems: _*) */
    public aq a(scala.collection.aa<?> elems) {
        aq<Object> buffer = new aq<Object>();
        for (Object x : elems) {
            buffer.f(x);
        }
        return buffer;
    }

    /** empty */
    public aq D_() {
        return new aq<Object>();
    }
}
