// Stands in for scala.collection.mutable.StringBuilder (real name).
package scala.collection.mutable;

/**
 * Only append and toString exist, unlike Scala's builder.
 */
public final class StringBuilder {
    private final java.lang.StringBuilder sb = new java.lang.StringBuilder();

    public StringBuilder append(Object x) {
        sb.append(x);
        return this;
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
