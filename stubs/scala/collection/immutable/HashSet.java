// Stands in for scala.collection.immutable.HashSet (never named by the code; what toSet builds).
package scala.collection.immutable;

public final class HashSet<A> implements ac<A> {
    private final java.util.Set<A> elems;

    public HashSet(java.util.Set<A> elems) {
        this.elems = elems;
    }

    @Override
    public java.util.Iterator<A> iterator() {
        return java.util.Collections.unmodifiableSet(elems).iterator();
    }

    @Override
    public int g() {
        return elems.size();
    }

    @Override
    public boolean equals(Object that) {
        // Only a HashSet can be equal here, while Scala compares any Set by its elements.
        return that instanceof HashSet && elems.equals(((HashSet<?>) that).elems);
    }

    @Override
    public int hashCode() {
        return elems.hashCode();
    }

    @Override
    public String toString() {
        return a("Set(", ", ", ")");
    }
}
