// Stands in for scala.collection.convert.Decorators$AsJava: asJava runs the conversion it was given.
package scala.collection.a.d;

public final class a_2<A> {
    private final scala.f_2<A> op;

    public a_2(scala.collection.a.e outer, scala.f_2<A> op) {
        this.op = op;
    }

    /** asJava */
    public A a() {
        return op.apply();
    }
}
