// Stands in for scala.util.Either.
package scala.g;

public abstract class b_2<A, B> {
    /** Either.LeftProjection: a view of the either it was made from. */
    public static final class a_2<A, B> {
        public final b_2<A, B> a;

        public a_2(b_2<A, B> a) {
            this.a = a;
        }
    }
}
