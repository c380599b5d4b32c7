// Stands in for scala.PartialFunction.
package scala;

public interface ad<A, B> extends l<A, B> {
  boolean isDefinedAt(A x);

  <A1 extends A, B1> B1 applyOrElse(A1 x, l<A1, B1> dflt);

  l<A, ab<B>> lift();
}
