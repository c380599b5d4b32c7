// Stands in for scala.runtime.BoxedUnit (real name): the boxed Unit value.
package scala.runtime;

public final class BoxedUnit {
  public static final BoxedUnit UNIT = new BoxedUnit();

  private BoxedUnit() {
  }

  @Override
  public String toString() {
    return "()";
  }
}
