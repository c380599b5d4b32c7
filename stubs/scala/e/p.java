// Stands in for scala.runtime.AbstractFunction3.
package scala.e;

public abstract class p<T1, T2, T3, R> implements scala.w<T1, T2, T3, R> {
  @Override
  public String toString() {
    return "<function3>";
  }
}
