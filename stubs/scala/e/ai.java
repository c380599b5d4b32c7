// Stands in for scala.runtime.RichChar$: isDigit.
package scala.e;

public final class ai {
  private ai() {
  }

  public static boolean a(char c) {
    return Character.isDigit(c);
  }
}
