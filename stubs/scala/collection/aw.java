// Stands in for scala.collection.Iterator.
package scala.collection;

public interface aw<A> extends cm<A>, java.util.Iterator<A> {
    /** next */
    default A b() {
        return next();
    }

    @Override
    default java.util.Iterator<A> iterator() {
        return this;
    }

    /** An iterator over a java.util.Iterator. */
    final class Over<A> implements aw<A> {
        private final java.util.Iterator<A> it;

        public Over(java.util.Iterator<A> it) {
            this.it = it;
        }

        @Override
        public boolean hasNext() {
            return it.hasNext();
        }

        @Override
        public A next() {
            return it.next();
        }
    }
}
