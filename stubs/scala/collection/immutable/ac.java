// Stands in for scala.collection.immutable.Set.
package scala.collection.immutable;

public interface ac<A> extends scala.collection.ah<A> {
}
