// Stands in for scala.util.Right$ (static apply forwarder).
package scala.g;

public final class j {
    private j() {
    }

    /** Right(value) */
    public static <A, B> b_2<A, B> a(B value) {
        return new i<A, B>(value);
    }
}
