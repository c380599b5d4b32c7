// Stands in for scala.runtime.AbstractFunction2 (real name).
package scala.runtime;

public abstract class AbstractFunction2<T1, T2, R> implements scala.Function2<T1, T2, R> {
  @Override
  public String toString() {
    return "<function2>";
  }
}
