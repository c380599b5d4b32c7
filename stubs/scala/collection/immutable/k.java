// Stands in for scala.collection.immutable.IndexedSeq$ (companion).
package scala.collection.immutable;

public final class k {
    public static final k MODULE$ = new k();

    /** canBuildFrom */
    public scala.collection.b.a_2 a() {
        return scala.collection.ac.MODULE$.a;
    }
}
