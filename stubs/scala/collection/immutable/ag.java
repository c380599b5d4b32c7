// Stands in for scala.collection.immutable.Stream: a head and a tail computed on first use.
package scala.collection.immutable;

public class ag<A> extends o<A> {
    private final A head;
    private scala.f_2<ag<A>> tailThunk;
    private ag<A> tail;

    public ag(A head, scala.f_2<ag<A>> tailThunk) {
        this.head = head;
        this.tailThunk = tailThunk;
    }

    @Override
    public A s() {
        return head;
    }

    /** The tail, forced once. */
    public synchronized ag<A> tail() {
        if (tailThunk != null) {
            tail = tailThunk.apply();
            tailThunk = null;
        }
        return tail;
    }

    @Override
    public java.util.Iterator<A> iterator() {
        return new java.util.Iterator<A>() {
            private ag<A> rest = ag.this;

            @Override
            public boolean hasNext() {
                return rest != null;
            }

            @Override
            public A next() {
                // Past the end, rest is null, so this throws NullPointerException, where Scala's
                // iterator throws NoSuchElementException.
                A x = rest.head;
                rest = rest.tail();
                return x;
            }
        };
    }

    /** map(f)(cbf), lazily: the tail is mapped when it is reached. */
    @Override
    public <B> o<B> b(final scala.l f, scala.collection.b.a cbf) {
        final ag<A> self = this;
        return new ag<B>((B) f.apply(head), new scala.f_2<ag<B>>() {
            @Override
            public ag<B> apply() {
                ag<A> rest = self.tail();
                return rest == null ? null : (ag<B>) rest.b(f, null);
            }
        });
    }

    @Override
    public o<A> D() {
        return tail();
    }

    @Override
    public String toString() {
        return "Stream(" + head + ", ?)";
    }
}
