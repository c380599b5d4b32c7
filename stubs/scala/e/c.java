// Stands in for scala.runtime.AbstractFunction0$mcI$sp (function0 returning int).
package scala.e;

public abstract class c extends a_2 {
  public abstract int apply$mcI$sp();

  @Override
  public Object apply() {
    return apply$mcI$sp();
  }
}
