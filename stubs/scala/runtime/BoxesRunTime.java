// Stands in for scala.runtime.BoxesRunTime (real name); e is the obfuscated unboxToInt.
package scala.runtime;

public final class BoxesRunTime {
  private BoxesRunTime() {
  }

  public static int unboxToInt(Object v) {
    return scala.e.y.e(v);
  }

  public static int e(Object v) {
    return scala.e.y.e(v);
  }
}
