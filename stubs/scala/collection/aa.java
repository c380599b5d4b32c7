// Stands in for scala.collection.GenTraversableOnce.
package scala.collection;

public interface aa<A> extends java.lang.Iterable<A> {
}
