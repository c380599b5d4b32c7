// Stands in for scala.runtime.BoxesRunTime (obfuscated name): unboxing, null as zero.
package scala.e;

public final class y {
  private y() {
  }

  public static boolean a(Object v) {
    return v != null && (Boolean) v;
  }

  public static char b(Object v) {
    return v == null ? 0 : (Character) v;
  }

  public static int e(Object v) {
    return v == null ? 0 : (Integer) v;
  }

  public static long f(Object v) {
    return v == null ? 0L : (Long) v;
  }

  public static float g(Object v) {
    return v == null ? 0f : (Float) v;
  }

  public static double h(Object v) {
    return v == null ? 0d : (Double) v;
  }
}
