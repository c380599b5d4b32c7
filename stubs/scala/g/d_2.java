// Stands in for scala.util.Left.
package scala.g;

public final class d_2<A, B> extends b_2<A, B> {
    public final A a;

    public d_2(A a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof d_2 && java.util.Objects.equals(a, ((d_2<?, ?>) that).a);
    }

    @Override
    public int hashCode() {
        // Scala's case-class hashCode uses MurmurHash3 instead.
        return java.util.Objects.hashCode(a);
    }

    @Override
    public String toString() {
        return "Left(" + a + ")";
    }
}
