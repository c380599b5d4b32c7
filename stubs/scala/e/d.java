// Stands in for scala.runtime.AbstractFunction0$mcV$sp (function0 returning Unit).
package scala.e;

public abstract class d extends a_2 {
  @Override
  public abstract void apply$mcV$sp();

  @Override
  public Object apply() {
    apply$mcV$sp();
    return x.a;
  }
}
