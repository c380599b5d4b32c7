// Stands in for scala.runtime.AbstractFunction6.
package scala.e;

public abstract class r<T1, T2, T3, T4, T5, T6, R> {
  @Override
  public String toString() {
    return "<function6>";
  }
}
