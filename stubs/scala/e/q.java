// Stands in for scala.runtime.AbstractFunction4.
package scala.e;

public abstract class q<T1, T2, T3, T4, R> implements scala.x<T1, T2, T3, T4, R> {
  @Override
  public String toString() {
    return "<function4>";
  }
}
