// Stands in for scala.collection.Iterator (real name; the type of Product.productIterator).
package scala.collection;

public interface Iterator<A> extends aw<A> {
}
