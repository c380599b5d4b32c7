// Stands in for scala.runtime.AbstractFunction2 (obfuscated name).
package scala.e;

public abstract class n<T1, T2, R> implements scala.u<T1, T2, R> {
  @Override
  public String toString() {
    return "<function2>";
  }
}
