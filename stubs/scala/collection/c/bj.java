// Stands in for scala.collection.mutable.StringBuilder.
package scala.collection.c;

public final class bj {
    private final StringBuilder sb = new StringBuilder();

    /** append(x) */
    public bj f(Object x) {
        sb.append(x);
        return this;
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
