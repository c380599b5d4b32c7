// Stands in for scala.runtime.RichInt$: until (from 0) and min.
package scala.e;

import scala.collection.immutable.Range;

public final class ak {
  public static final ak MODULE$ = new ak();

  private ak() {
  }

  // 0 until n
  public static Range a(int n) {
    return new Range(0, n);
  }

  // min
  public static int b(int x, int y) {
    return Math.min(x, y);
  }
}
