// Stands in for scala.collection.Iterable.
package scala.collection;

public interface ah<A> extends aj<A>, n<A> {
}
