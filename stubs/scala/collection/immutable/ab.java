// Stands in for scala.collection.immutable.Seq$ (companion).
package scala.collection.immutable;

public final class ab {
    public static final ab MODULE$ = new ab();

    /** canBuildFrom */
    public scala.collection.b.a_2 a() {
        return scala.collection.ac.MODULE$.a;
    }
}
