// Stands in for scala.collection.immutable.Range (never named by the code; what
// "start until end" and Range.inclusive build).
package scala.collection.immutable;

public final class Range implements j<Integer> {
    private final int start;
    private final int end;

    /** The integers from start up to, but not including, end. */
    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public java.util.Iterator<Integer> iterator() {
        return new java.util.Iterator<Integer>() {
            private int next = start;

            @Override
            public boolean hasNext() {
                return next < end;
            }

            @Override
            public Integer next() {
                if (next >= end) {
                    throw new java.util.NoSuchElementException();
                }
                return next++;
            }
        };
    }

    @Override
    public int g() {
        return Math.max(0, end - start);
    }

    /** foreach$mVc$sp */
    public void k(scala.l<Object, ?> f) {
        for (int i = start; i < end; i++) {
            f.apply(i);
        }
    }

    /** toStream */
    public scala.collection.bn<Integer> z() {
        return A_();
    }

    @Override
    public String toString() {
        return a("Range(", ", ", ")");
    }
}
