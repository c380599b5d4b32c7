// Stands in for scala.collection.TraversableLike.
package scala.collection;

import java.util.ArrayList;
import scala.collection.immutable.o;

public interface ck<A> extends cm<A> {
    /** map(f)(cbf) */
    default <B> o<B> b(scala.l f, scala.collection.b.a cbf) {
        // cbf is ignored here and in flatMap, collect and ++, so the result is always the stub's o
        // list, not one built through cbf as in Scala.
        ArrayList<Object> out = new ArrayList<Object>();
        for (A x : this) {
            out.add(f.apply(x));
        }
        return (o<B>) (o) o.of(out);
    }

    /** flatMap(f)(cbf): f gives a collection (or an Option) per element. */
    default <B> o<B> c(scala.l f, scala.collection.b.a cbf) {
        ArrayList<Object> out = new ArrayList<Object>();
        for (A x : this) {
            Object ys = f.apply(x);
            if (ys instanceof scala.ab) {
                if (!((scala.ab) ys).d()) {
                    out.add(((scala.ab) ys).e());
                }
            } else {
                for (Object y : (java.lang.Iterable<?>) ys) {
                    out.add(y);
                }
            }
        }
        return (o<B>) (o) o.of(out);
    }

    /** collect(pf)(cbf) */
    default <B> o<B> a(scala.ad<? super A, B> pf, scala.collection.b.a cbf) {
        ArrayList<Object> out = new ArrayList<Object>();
        for (A x : this) {
            if (pf.isDefinedAt(x)) {
                out.add(pf.apply(x));
            }
        }
        return (o<B>) (o) o.of(out);
    }

    /** ++(that)(cbf) */
    default o a(aa<?> that, scala.collection.b.a cbf) {
        ArrayList<Object> out = new ArrayList<Object>(o.javaList(this));
        out.addAll(o.javaList(that));
        return o.of(out);
    }

    /** filter */
    default o<A> h(scala.l<? super A, ?> p) {
        ArrayList<A> out = new ArrayList<A>();
        for (A x : this) {
            if ((Boolean) p.apply(x)) {
                out.add(x);
            }
        }
        return o.of(out);
    }

    /** filterNot */
    default o<A> f(scala.l<? super A, ?> p) {
        ArrayList<A> out = new ArrayList<A>();
        for (A x : this) {
            if (!(Boolean) p.apply(x)) {
                out.add(x);
            }
        }
        return o.of(out);
    }

    /** withFilter: the elements that pass, for a following foreach or map. */
    default o<A> i(scala.l<? super A, ?> p) {
        // This is eager, so p runs now on every element, while Scala's withFilter waits for the
        // following call.
        return h(p);
    }

    /** head */
    default A s() {
        return iterator().next();
    }

    /** headOption */
    default scala.ab<A> C() {
        return Z_() ? (scala.ab<A>) (scala.ab) scala.aa.MODULE$ : new scala.aq<A>(s());
    }

    /** last */
    default A E() {
        ArrayList<A> xs = o.javaList(this);
        if (xs.isEmpty()) {
            throw new java.util.NoSuchElementException();
        }
        return xs.get(xs.size() - 1);
    }

    /** tail */
    default o<A> D() {
        if (Z_()) {
            throw new UnsupportedOperationException("tail of empty list");
        }
        return c(1);
    }

    /** take */
    default o<A> b(int n) {
        ArrayList<A> xs = o.javaList(this);
        return o.of(xs.subList(0, Math.max(0, Math.min(n, xs.size()))));
    }

    /** drop */
    default o<A> c(int n) {
        ArrayList<A> xs = o.javaList(this);
        return o.of(xs.subList(Math.max(0, Math.min(n, xs.size())), xs.size()));
    }

    /** dropRight */
    default o<A> d(int n) {
        ArrayList<A> xs = o.javaList(this);
        return o.of(xs.subList(0, Math.max(0, xs.size() - Math.max(0, n))));
    }
}
