// Stands in for scala.collection.Seq.
package scala.collection;

public interface bk<A> extends ah<A>, SeqLike<A> {
}
