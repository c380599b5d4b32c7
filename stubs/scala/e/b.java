// Stands in for scala.runtime.AbstractFunction0$mcF$sp (function0 returning float).
package scala.e;

public abstract class b extends a_2 {
  public abstract float apply$mcF$sp();

  @Override
  public Object apply() {
    return apply$mcF$sp();
  }
}
