// Stands in for scala.runtime.AbstractFunction1$mcZI$sp (function1 from int to boolean).
package scala.e;

public abstract class m extends f {
  public abstract boolean apply$mcZI$sp(int v1);

  @Override
  public Object apply(Object v1) {
    return apply$mcZI$sp(y.e(v1));
  }
}
