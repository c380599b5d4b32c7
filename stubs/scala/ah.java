// Stands in for scala.Predef (static forwarders) and scala.Predef$ (MODULE$).
package scala;

import scala.collection.c.bm;
import scala.collection.c.k;

public final class ah {
  public static final ah MODULE$ = new ah();
  // Map (the immutable Map companion)
  public static final scala.collection.immutable.v a = scala.collection.immutable.v.MODULE$;
  // $conforms
  public static final ag.b d = new ag.b();

  private ah() {
  }

  // augmentString (StringOps wraps the string itself)
  public static String a(String s) {
    return s;
  }

  // wrapRefArray
  public static bm a(Object[] xs) {
    return xs == null ? null : new bm<Object>(xs);
  }

  // wrapIntArray
  public static bm a(int[] xs) {
    return xs == null ? null : new bm<Object>(xs);
  }

  // wrapLongArray
  public static bm a(long[] xs) {
    return xs == null ? null : new bm<Object>(xs);
  }

  // implicitly
  public static <T> T a(T x) {
    return x;
  }

  // assert
  public static void a(boolean assertion) {
    if (!assertion) {
      throw new AssertionError("assertion failed");
    }
  }

  // refArrayOps
  public static k b(Object[] xs) {
    return new k<Object>(xs);
  }

  // intArrayOps
  public static k b(int[] xs) {
    Object[] boxed = new Object[xs.length];
    for (int i = 0; i < xs.length; i++) {
      boxed[i] = xs[i];
    }
    return new k<Object>(boxed);
  }

  // identity
  public static <T> T b(T x) {
    return x;
  }

  // assume
  public static void b(boolean assumption) {
    if (!assumption) {
      throw new AssertionError("assumption failed");
    }
  }

  // ArrowAssoc (the left side of ->)
  public static <A> A c(A x) {
    return x;
  }

  // require
  public static void c(boolean requirement) {
    if (!requirement) {
      throw new IllegalArgumentException("requirement failed");
    }
  }

  // any2stringadd
  public static <A> A d(A x) {
    return x;
  }
}
