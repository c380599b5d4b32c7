// Stands in for scala.collection.immutable.Vector$ (companion).
package scala.collection.immutable;

public final class p {
    public static final p MODULE$ = new p();

    /** Vector(elems: _*) */
    public static <A> o<A> b(scala.collection.aa elems) {
        return o.of(o.javaList(elems));
    }

    /** apply(elems: _*), through the instance */
    public o a(scala.collection.aa elems) {
        return b(elems);
    }

    /** canBuildFrom */
    public scala.collection.b.a_2 a() {
        return scala.collection.ac.MODULE$.a;
    }
}
