// Stands in for scala.collection.convert.Decorators$AsScala: asScala runs the conversion it was given.
package scala.collection.a.d;

public final class b<A> {
    private final scala.f_2<A> op;

    public b(scala.collection.a.e outer, scala.f_2<A> op) {
        this.op = op;
    }

    /** asScala */
    public A a() {
        return op.apply();
    }
}
