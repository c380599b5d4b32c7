// Stands in for scala.collection.immutable.Range$ (static forwarders).
package scala.collection.immutable;

public final class z {
    private z() {
    }

    /** Range.inclusive(start, end) */
    public static Range a(int start, int end) {
        return new Range(start, end + 1);
    }
}
