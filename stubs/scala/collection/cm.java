// Stands in for scala.collection.TraversableOnce.
package scala.collection;

import scala.collection.immutable.o;

public interface cm<A> extends aa<A> {
    /** foreach */
    default void a(scala.l<? super A, ?> f) {
        for (A x : this) {
            f.apply(x);
        }
    }

    /** isEmpty */
    default boolean Z_() {
        return !iterator().hasNext();
    }

    /** nonEmpty */
    default boolean j() {
        return !Z_();
    }

    /** size */
    default int g() {
        int n = 0;
        for (A x : this) {
            n++;
        }
        return n;
    }

    /** exists */
    default boolean c(scala.l<? super A, ?> p) {
        for (A x : this) {
            if ((Boolean) p.apply(x)) {
                return true;
            }
        }
        return false;
    }

    /** forall */
    default boolean b(scala.l<? super A, ?> p) {
        for (A x : this) {
            if (!(Boolean) p.apply(x)) {
                return false;
            }
        }
        return true;
    }

    /** count */
    default int j(scala.l<? super A, ?> p) {
        int n = 0;
        for (A x : this) {
            if ((Boolean) p.apply(x)) {
                n++;
            }
        }
        return n;
    }

    /** find */
    default scala.ab<A> d(scala.l<? super A, ?> p) {
        for (A x : this) {
            if ((Boolean) p.apply(x)) {
                return new scala.aq<A>(x);
            }
        }
        return (scala.ab<A>) (scala.ab) scala.aa.MODULE$;
    }

    /** collectFirst */
    default <B> scala.ab<B> a(scala.ad<? super A, B> pf) {
        for (A x : this) {
            if (pf.isDefinedAt(x)) {
                return new scala.aq<B>(pf.apply(x));
            }
        }
        return (scala.ab<B>) (scala.ab) scala.aa.MODULE$;
    }

    /** foldLeft */
    default <B> B c(B z, scala.u<B, A, B> op) {
        B acc = z;
        for (A x : this) {
            acc = op.a(acc, x);
        }
        return acc;
    }

    /** min(ordering) */
    default <B> B a(java.util.Comparator ordering) {
        // On an empty collection this throws NoSuchElementException from Collections.min, where
        // Scala throws UnsupportedOperationException.
        return (B) java.util.Collections.min(o.javaList(this), ordering);
    }

    /** max(ordering) */
    default <B> B b(java.util.Comparator ordering) {
        // On empty input this throws NoSuchElementException, where Scala throws
        // UnsupportedOperationException.
        return (B) java.util.Collections.max(o.javaList(this), ordering);
    }

    /** reduceLeftOption(op) */
    default <B> scala.ab<B> c(scala.u op) {
        java.util.Iterator<A> it = iterator();
        if (!it.hasNext()) {
            return (scala.ab<B>) (scala.ab) scala.aa.MODULE$;
        }
        Object acc = it.next();
        while (it.hasNext()) {
            acc = op.a(acc, it.next());
        }
        return new scala.aq<>((B) acc);
    }

    /** mkString(sep) */
    default String a(String sep) {
        return a("", sep, "");
    }

    /** mkString(start, sep, end) */
    default String a(String start, String sep, String end) {
        StringBuilder sb = new StringBuilder(start);
        boolean first = true;
        for (A x : this) {
            if (!first) {
                sb.append(sep);
            }
            sb.append(x);
            first = false;
        }
        return sb.append(end).toString();
    }

    /** toArray(classTag): an array of the tag's class, primitive ones included. */
    default Object toArray(scala.d.b<?> tag) {
        java.util.ArrayList<A> xs = o.javaList(this);
        Object array = java.lang.reflect.Array.newInstance(tag.b(), xs.size());
        for (int i = 0; i < xs.size(); i++) {
            java.lang.reflect.Array.set(array, i, xs.get(i));
        }
        return array;
    }

    /** toList */
    default o<A> A_() {
        return o.of(o.javaList(this));
    }

    /** toSeq */
    default o<A> x_() {
        return A_();
    }

    /** toIndexedSeq */
    default o<A> B_() {
        return A_();
    }

    /** toSet */
    default scala.collection.immutable.ac<A> O_() {
        return new scala.collection.immutable.HashSet<A>(new java.util.LinkedHashSet<A>(o.javaList(this)));
    }
}
