// Stands in for scala.collection.mutable.Buffer$ (companion).
package scala.collection.c;

public final class p {
    public static final p MODULE$ = new p();

    /** canBuildFrom */
    public scala.collection.b.a_2 a() {
        return scala.collection.ac.MODULE$.a;
    }
}
