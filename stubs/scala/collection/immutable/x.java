// Stands in for scala.collection.immutable.Nil$.
package scala.collection.immutable;

public final class x extends o {
    public static final x MODULE$ = new x();

    private x() {
    }
}
