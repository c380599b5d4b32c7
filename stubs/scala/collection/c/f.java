// Stands in for scala.collection.mutable.ArrayBuffer.
package scala.collection.c;

public final class f<A> implements o<A> {
    private final java.util.ArrayList<A> elems = new java.util.ArrayList<A>();

    /** += x */
    public f<A> f(A x) {
        elems.add(x);
        return this;
    }

    /** ++= xs */
    public f<A> c(scala.collection.cm<? extends A> xs) {
        for (A x : xs) {
            elems.add(x);
        }
        return this;
    }

    @Override
    public java.util.Iterator<A> iterator() {
        return elems.iterator();
    }
}
