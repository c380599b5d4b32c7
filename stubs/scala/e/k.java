// Stands in for scala.runtime.AbstractFunction1$mcVI$sp (function1 from int to void).
package scala.e;

public abstract class k extends f {
  @Override
  public abstract void apply$mcVI$sp(int v1);

  @Override
  public Object apply(Object v1) {
    apply$mcVI$sp(y.e(v1));
    return x.a;
  }
}
