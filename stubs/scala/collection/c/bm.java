// Stands in for scala.collection.mutable.WrappedArray: a sequence view of an array of any element type.
package scala.collection.c;

public class bm<A> implements scala.collection.ab<A> {
    private final Object array;

    public bm(Object array) {
        this.array = array;
    }

    @Override
    public A i(int n) {
        return (A) java.lang.reflect.Array.get(array, n);
    }

    @Override
    public int g() {
        return java.lang.reflect.Array.getLength(array);
    }

    @Override
    public java.util.Iterator<A> iterator() {
        return new java.util.Iterator<A>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < g();
            }

            @Override
            public A next() {
                if (next >= g()) {
                    throw new java.util.NoSuchElementException();
                }
                return i(next++);
            }
        };
    }

    @Override
    public String toString() {
        return a("WrappedArray(", ", ", ")");
    }
}
