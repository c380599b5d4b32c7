// Stands in for scala.math.package: min, max, abs.
package scala.c;

public final class t {
  private t() {
  }

  public static int a(int x, int y) {
    return Math.min(x, y);
  }

  public static double a(double x, double y) {
    return Math.min(x, y);
  }

  public static int b(int x, int y) {
    return Math.max(x, y);
  }

  public static float a(float x) {
    return Math.abs(x);
  }
}
