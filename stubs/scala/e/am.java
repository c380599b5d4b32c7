// Stands in for scala.runtime.Statics: the hash helpers of case-class hashCode.
package scala.e;

public final class am {
  private am() {
  }

  // mix
  public static int a(int hash, int data) {
    return hash * 31 + data;
  }

  // finalizeHash (the caller has xored in the length)
  public static int a(int h) {
    return h ^ (h >>> 16);
  }

  // anyHash
  public static int a(Object x) {
    return x == null ? 0 : x.hashCode();
  }
}
