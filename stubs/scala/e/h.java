// Stands in for scala.runtime.AbstractFunction1$mcII$sp (function1 from int to int).
package scala.e;

public abstract class h extends f {
  public abstract int apply$mcII$sp(int v1);

  @Override
  public Object apply(Object v1) {
    return apply$mcII$sp(y.e(v1));
  }
}
