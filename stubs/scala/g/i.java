// Stands in for scala.util.Right.
package scala.g;

public final class i<A, B> extends b_2<A, B> {
    public final B a;

    public i(B a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof i && java.util.Objects.equals(a, ((i<?, ?>) that).a);
    }

    @Override
    public int hashCode() {
        // Scala's case-class hashCode uses MurmurHash3 instead.
        return java.util.Objects.hashCode(a);
    }

    @Override
    public String toString() {
        return "Right(" + a + ")";
    }
}
