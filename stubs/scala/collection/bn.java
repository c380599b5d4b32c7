// Stands in for scala.collection.immutable.Stream (as a scala.collection.Seq).
package scala.collection;

public interface bn<A> extends bk<A> {
}
