// Stands in for scala.Function0$class (trait implementation bodies of Function0).
package scala;

public final class g_2 {
  private g_2() {
  }

  public static boolean a(f_2 f) {
    return (Boolean) f.apply();
  }

  public static int b(f_2 f) {
    return (Integer) f.apply();
  }
}
