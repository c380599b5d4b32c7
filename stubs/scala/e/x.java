// Stands in for scala.runtime.BoxedUnit (obfuscated name): the boxed Unit value.
package scala.e;

public final class x {
  public static final x a = new x();

  private x() {
  }

  @Override
  public String toString() {
    return "()";
  }
}
