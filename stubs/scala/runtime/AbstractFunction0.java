// Stands in for scala.runtime.AbstractFunction0 (real name); base of scala.e.a_2 as well.
package scala.runtime;

public abstract class AbstractFunction0<R> implements scala.Function0<R> {
  @Override
  public String toString() {
    return "<function0>";
  }
}
