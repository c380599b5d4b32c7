// Stands in for scala.Product (real name).
package scala;

public interface Product {
  boolean canEqual(Object that);

  int productArity();

  Object productElement(int n);

  scala.collection.Iterator<Object> productIterator();

  String productPrefix();
}
