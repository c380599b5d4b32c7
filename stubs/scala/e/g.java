// Stands in for scala.runtime.AbstractFunction1$mcFI$sp (function1 from int to float).
package scala.e;

public abstract class g extends f {
  public abstract float apply$mcFI$sp(int v1);

  @Override
  public Object apply(Object v1) {
    return apply$mcFI$sp(y.e(v1));
  }
}
