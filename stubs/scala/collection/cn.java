// Stands in for scala.collection.TraversableOnce$class (static trait bodies, used on StringOps).
package scala.collection;

public final class cn {
    private cn() {
    }

    /** nonEmpty */
    public static boolean c(scala.collection.immutable.an s) {
        return s.length() > 0;
    }
}
