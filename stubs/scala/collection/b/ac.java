// Stands in for scala.collection.TraversableOnce$class / TraversableLike$class (static trait bodies,
// used on ListBuffer).
package scala.collection.b;

import scala.collection.c.aq;
import scala.collection.immutable.o;

public final class ac {
    private ac() {
    }

    /** toList */
    public static <A> o<A> a(aq<A> buffer) {
        return buffer.A_();
    }

    /** forall */
    public static <A> boolean a(aq<A> buffer, scala.l<? super A, ?> p) {
        return buffer.b(p);
    }
}
