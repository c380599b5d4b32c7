// Stands in for scala.collection.immutable.List: Nil (x) or a cell with a head and a tail. Every
// collection operation here builds one, so it also passes where the code expects a mutable Buffer.
package scala.collection.immutable;

import java.util.ArrayList;

public abstract class o<A> implements j<A>, scala.collection.bn<A>, scala.collection.c.o<A> {
    /** The list of the given elements, in order. */
    public static <A> o<A> of(java.util.List<? extends A> xs) {
        o<A> list = (o<A>) (o) x.MODULE$;
        for (int i = xs.size() - 1; i >= 0; i--) {
            list = new Cons<A>(xs.get(i), list);
        }
        return list;
    }

    /** What ArrayOps.map builds: an array for an Array canBuildFrom (a ClassTag), else a List. */
    public static Object build(Object cbf, java.util.List<?> elems) {
        if (cbf instanceof scala.d.b) {
            Object array = java.lang.reflect.Array.newInstance(((scala.d.b<?>) cbf).b(), elems.size());
            for (int i = 0; i < elems.size(); i++) {
                java.lang.reflect.Array.set(array, i, elems.get(i));
            }
            return array;
        }
        return of(elems);
    }

    /** The elements of any collection, copied into a java.util.ArrayList. */
    public static <A> ArrayList<A> javaList(java.lang.Iterable<? extends A> xs) {
        ArrayList<A> out = new ArrayList<A>();
        for (A x : xs) {
            out.add(x);
        }
        return out;
    }

    /** x :: this */
    public final o<A> b(A x) {
        return new Cons<A>(x, this);
    }

    /** prefix ::: this */
    public final o<A> a(o<? extends A> prefix) {
        java.util.ArrayList<A> xs = javaList(prefix);
        xs.addAll(javaList(this));
        return of(xs);
    }

    @Override
    public java.util.Iterator<A> iterator() {
        return new java.util.Iterator<A>() {
            private o<A> rest = o.this;

            @Override
            public boolean hasNext() {
                return rest instanceof Cons;
            }

            @Override
            public A next() {
                if (!(rest instanceof Cons)) {
                    throw new java.util.NoSuchElementException("head of empty list");
                }
                Cons<A> cell = (Cons<A>) rest;
                rest = cell.tail;
                return cell.head;
            }
        };
    }

    @Override
    public A s() {
        if (!(this instanceof Cons)) {
            throw new java.util.NoSuchElementException("head of empty list");
        }
        return ((Cons<A>) this).head;
    }

    @Override
    public o<A> D() {
        if (!(this instanceof Cons)) {
            throw new UnsupportedOperationException("tail of empty list");
        }
        return ((Cons<A>) this).tail;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof scala.collection.bk && javaList(this).equals(javaList((scala.collection.bk<?>) that));
    }

    @Override
    public int hashCode() {
        return javaList(this).hashCode();
    }

    @Override
    public String toString() {
        return a("List(", ", ", ")");
    }

    /** The cell x :: tail (scala.collection.immutable.::). */
    static final class Cons<A> extends o<A> {
        final A head;
        final o<A> tail;

        Cons(A head, o<A> tail) {
            this.head = head;
            this.tail = tail;
        }
    }
}
