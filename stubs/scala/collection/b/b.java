// Stands in for scala.collection.mutable.ArrayOps (what refArrayOps and its withFilter give).
package scala.collection.b;

public interface b<A> {
    /** flatMap(f)(Array.canBuildFrom(tag)): an array of the tag's class. */
    Object c(scala.l<? super A, ?> f, Object cbf);
}
