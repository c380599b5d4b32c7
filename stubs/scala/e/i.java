// Stands in for scala.runtime.AbstractFunction1$mcJI$sp (function1 from int to long).
package scala.e;

public abstract class i extends f {
  public abstract long apply$mcJI$sp(int v1);

  @Override
  public Object apply(Object v1) {
    return apply$mcJI$sp(y.e(v1));
  }
}
