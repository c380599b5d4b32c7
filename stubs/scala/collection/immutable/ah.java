// Stands in for scala.collection.immutable.Stream$ (static forwarders).
package scala.collection.immutable;

public final class ah {
    private ah() {
    }

    /** consWrapper(tail): the right side of head #:: tail. */
    public static <A> ConsWrapper<A> a(scala.f_2<ag<A>> tail) {
        return new ConsWrapper<A>(tail);
    }

    /** canBuildFrom */
    public static scala.collection.b.a_2 c() {
        return scala.collection.ac.MODULE$.a;
    }

    /** Stream.ConsWrapper */
    public static final class ConsWrapper<A> {
        private final scala.f_2<ag<A>> tail;

        ConsWrapper(scala.f_2<ag<A>> tail) {
            this.tail = tail;
        }

        /** head #:: tail */
        public ag<A> a(A head) {
            return new ag<A>(head, tail);
        }
    }
}
