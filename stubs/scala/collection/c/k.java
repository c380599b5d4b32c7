// Stands in for scala.collection.mutable.ArrayOps$ofRef: collection operations over an object array.
package scala.collection.c;

import java.util.ArrayList;
import java.util.Arrays;
import scala.collection.immutable.o;

public final class k<A> implements scala.collection.b.b<A> {
    private final A[] repr;

    public k(A[] repr) {
        this.repr = repr;
    }

    private o<A> seq() {
        return o.of(Arrays.asList(repr));
    }

    /** An array of the same element class. */
    private A[] array(java.util.List<A> elems) {
        return elems.toArray((A[]) java.lang.reflect.Array.newInstance(repr.getClass().getComponentType(), elems.size()));
    }

    /** foreach */
    public void a(scala.l<? super A, ?> f) {
        seq().a(f);
    }

    /** map(f)(Array.canBuildFrom(tag)) */
    public Object b(scala.l<? super A, ?> f, Object cbf) {
        ArrayList<Object> out = new ArrayList<Object>();
        for (A x : repr) {
            out.add(f.apply(x));
        }
        return o.build(cbf, out);
    }

    /** flatMap(f)(Array.canBuildFrom(tag)): f gives a collection per element. */
    @Override
    public Object c(scala.l<? super A, ?> f, Object cbf) {
        ArrayList<Object> out = new ArrayList<Object>();
        for (A x : repr) {
            for (Object y : (java.lang.Iterable<?>) f.apply(x)) {
                out.add(y);
            }
        }
        return o.build(cbf, out);
    }

    /** withFilter */
    public k<A> i(scala.l<? super A, ?> p) {
        // The array is filtered at once, so p runs here on every element, while Scala's withFilter
        // defers p to the following map or foreach.
        return new k<A>(h(p));
    }

    /** filter */
    public A[] h(scala.l<? super A, ?> p) {
        return array(o.javaList(seq().h(p)));
    }

    /** take */
    public A[] b(int n) {
        return Arrays.copyOfRange(repr, 0, Math.max(0, Math.min(n, repr.length)));
    }

    /** drop */
    public A[] c(int n) {
        return Arrays.copyOfRange(repr, Math.max(0, Math.min(n, repr.length)), repr.length);
    }

    /** size */
    public int g() {
        return repr.length;
    }

    /** nonEmpty */
    public boolean j() {
        return repr.length > 0;
    }

    /** count */
    public int j(scala.l<? super A, ?> p) {
        return seq().j(p);
    }

    /** min(ordering) */
    public <B> B a(java.util.Comparator ordering) {
        return seq().a(ordering);
    }

    /** max(ordering) */
    public <B> B b(java.util.Comparator ordering) {
        return seq().b(ordering);
    }

    /** mkString(sep) */
    public String a(String sep) {
        return seq().a(sep);
    }

    /** toSeq */
    public o<A> x_() {
        return seq();
    }

    /** toList */
    public o<A> A_() {
        return seq();
    }

    /** toSet */
    public scala.collection.immutable.ac<A> O_() {
        return seq().O_();
    }
}
