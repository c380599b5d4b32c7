// Stands in for scala.collection.JavaConversions$.
package scala.collection;

public final class ba {
    public static final ba MODULE$ = new ba();
}
