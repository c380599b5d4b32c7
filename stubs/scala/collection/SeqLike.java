// Stands in for scala.collection.SeqLike (real name, obfuscated members).
package scala.collection;

import java.util.ArrayList;
import scala.collection.immutable.o;

public interface SeqLike<A> extends t<A> {
    /** apply(n) */
    default A i(int n) {
        if (n >= 0) {
            for (A x : this) {
                if (n-- == 0) {
                    return x;
                }
            }
        }
        // The message shows the counter after the loop, not the requested index as in Scala: i(5)
        // on three elements reports "2".
        throw new IndexOutOfBoundsException(String.valueOf(n));
    }

    /** length */
    default int length() {
        return g();
    }

    /** lengthCompare(len) */
    default int e(int len) {
        return Integer.compare(g(), len);
    }

    /** indexWhere */
    default int g(scala.l<? super A, ?> p) {
        int i = 0;
        for (A x : this) {
            if ((Boolean) p.apply(x)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /** lift: the element at an index, if there is one. */
    default scala.l<Integer, scala.ab<A>> lift() {
        final SeqLike<A> seq = this;
        return new scala.l<Integer, scala.ab<A>>() {
            @Override
            public scala.ab<A> apply(Integer n) {
                return n >= 0 && n < seq.g() ? new scala.aq<A>(seq.i(n)) : (scala.ab<A>) (scala.ab) scala.aa.MODULE$;
            }
        };
    }

    /** reverse */
    default o<A> w() {
        ArrayList<A> xs = o.javaList(this);
        java.util.Collections.reverse(xs);
        return o.of(xs);
    }

    /** contains(x) */
    default boolean d(Object x) {
        return e(x) >= 0;
    }

    /** sorted(ordering) */
    default o<A> c(java.util.Comparator ordering) {
        ArrayList<A> xs = o.javaList(this);
        java.util.Collections.sort(xs, ordering);
        return o.of(xs);
    }

    /** +:(x)(cbf) */
    default <B> o<B> a(Object x, scala.collection.b.a cbf) {
        // cbf is ignored here and in :+, so the result is always the stub's o list, where Scala
        // builds through cbf.
        ArrayList<Object> out = new ArrayList<Object>(o.javaList(this));
        out.add(0, x);
        return (o<B>) (o) o.of(out);
    }

    /** :+(x)(cbf) */
    default <B> o<B> b(Object x, scala.collection.b.a cbf) {
        ArrayList<Object> out = new ArrayList<Object>(o.javaList(this));
        out.add(x);
        return (o<B>) (o) o.of(out);
    }

    /** zipAll(that, elem, null)(cbf): pairs up to the longer length; this side is filled with elem, that side with null. */
    default <B> o<B> a(bk<?> that, Object elem, scala.collection.b.a cbf) {
        ArrayList<Object> xs = new ArrayList<Object>(o.javaList(this));
        ArrayList<Object> ys = new ArrayList<Object>(o.javaList(that));
        ArrayList<Object> out = new ArrayList<Object>();
        for (int i = 0; i < Math.max(xs.size(), ys.size()); i++) {
            out.add(new scala.aw<Object, Object>(i < xs.size() ? xs.get(i) : elem, i < ys.size() ? ys.get(i) : null));
        }
        return (o<B>) (o) o.of(out);
    }
}
