// Stands in for scala.collection.immutable.Stream$ (static forwarders, as scala.collection.Seq).
package scala.collection;

public final class bo {
    private bo() {
    }

    /** canBuildFrom */
    public static scala.collection.b.a_2 a() {
        return ac.MODULE$.a;
    }
}
