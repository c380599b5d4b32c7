// Stands in for scala.collection.IndexedSeq$ (companion).
package scala.collection;

public final class ac {
    public static final ac MODULE$ = new ac();

    /** ReusableCBF: every collection here builds the same immutable list, so one builder factory serves all. */
    public final scala.collection.b.a_2 a = new scala.collection.b.a_2() {
    };
}
