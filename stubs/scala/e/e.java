// Stands in for scala.runtime.AbstractFunction0$mcZ$sp (function0 returning boolean).
package scala.e;

public abstract class e extends a_2 {
  public abstract boolean apply$mcZ$sp();

  @Override
  public Object apply() {
    return apply$mcZ$sp();
  }
}
