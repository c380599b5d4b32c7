// Stands in for scala.runtime.RichDouble$: round.
package scala.e;

public final class aj {
  private aj() {
  }

  public static long b(double x) {
    return Math.round(x);
  }
}
