// Stands in for scala.collection.Seq$ (companion).
package scala.collection;

import scala.collection.immutable.o;

public final class bl {
    public static final bl MODULE$ = new bl();

    /** canBuildFrom */
    public scala.collection.b.a_2 a() {
        return ac.MODULE$.a;
    }

    /** Seq(elems: _*), a List */
    public o a(aa<?> elems) {
        return o.of(o.javaList(elems));
    }
}
