// Stands in for scala.collection.mutable.ListBuffer.
package scala.collection.c;

public final class aq<A> implements o<A> {
    private final java.util.ArrayList<A> elems = new java.util.ArrayList<A>();

    /** += x */
    public aq<A> f(A x) {
        elems.add(x);
        return this;
    }

    @Override
    public java.util.Iterator<A> iterator() {
        return elems.iterator();
    }
}
