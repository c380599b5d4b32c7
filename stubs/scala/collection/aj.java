// Stands in for scala.collection.IterableLike.
package scala.collection;

import java.util.ArrayList;
import scala.collection.immutable.o;

public interface aj<A> extends ck<A> {
    /** iterator */
    default aw<A> e() {
        return new aw.Over<A>(iterator());
    }

    /** zip(that)(cbf) */
    default <B> o<B> a(n<B> that, scala.collection.b.a_2 cbf) {
        // cbf is unused here and in zipWithIndex, so the pairs always come back as the stub's o
        // list.
        ArrayList<Object> out = new ArrayList<Object>();
        java.util.Iterator<B> ys = that.iterator();
        for (A x : this) {
            if (!ys.hasNext()) {
                break;
            }
            out.add(new scala.aw<A, B>(x, ys.next()));
        }
        return (o<B>) (o) o.of(out);
    }

    /** zipWithIndex(cbf) */
    default <B> o<B> a_(scala.collection.b.a cbf) {
        ArrayList<Object> out = new ArrayList<Object>();
        int i = 0;
        for (A x : this) {
            out.add(new scala.aw<A, Integer>(x, i++));
        }
        return (o<B>) (o) o.of(out);
    }
}
