// Stands in for scala.runtime.AbstractFunction1$mcJJ$sp (function1 from long to long).
package scala.e;

public abstract class j extends f {
  public abstract long apply$mcJJ$sp(long v1);

  @Override
  public Object apply(Object v1) {
    return apply$mcJJ$sp(y.f(v1));
  }
}
