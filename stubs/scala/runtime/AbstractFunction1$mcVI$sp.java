// Stands in for scala.runtime.AbstractFunction1$mcVI$sp (function from Int to Unit).
package scala.runtime;

public abstract class AbstractFunction1$mcVI$sp extends AbstractFunction1 {
  @Override
  public abstract void apply$mcVI$sp(int v1);

  @Override
  public Object apply(Object v1) {
    apply$mcVI$sp(scala.e.y.e(v1));
    return BoxedUnit.UNIT;
  }
}
