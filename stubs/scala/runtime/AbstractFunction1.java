// Stands in for scala.runtime.AbstractFunction1 (real name); base of scala.e.f as well.
package scala.runtime;

public abstract class AbstractFunction1<T, R> implements scala.Function1<T, R> {
  @Override
  public String toString() {
    return "<function1>";
  }
}
