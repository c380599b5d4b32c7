// Stands in for scala.util.Left$ (static apply forwarder).
package scala.g;

public final class e {
    private e() {
    }

    /** Left(value) */
    public static <A, B> b_2<A, B> a(A value) {
        return new d_2<A, B>(value);
    }
}
