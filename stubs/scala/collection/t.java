// Stands in for scala.collection.GenSeqLike.
package scala.collection;

public interface t<A> extends aj<A> {
    /** indexOf */
    default int e(Object x) {
        int i = 0;
        for (A y : this) {
            // Uses equals, where Scala's == also matches 1 with 1L.
            if (x == null ? y == null : x.equals(y)) {
                return i;
            }
            i++;
        }
        return -1;
    }
}
