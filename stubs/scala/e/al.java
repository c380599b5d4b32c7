// Stands in for scala.runtime.ScalaRunTime$: the case-class helpers over Product, and ensureAccessible.
package scala.e;

import java.lang.reflect.Method;

import scala.ai;

public final class al {
  public static final al MODULE$ = new al();

  private al() {
  }

  // _toString
  public static String a(ai p) {
    StringBuilder sb = new StringBuilder(p.P_()).append('(');
    for (int i = 0; i < p.N_(); i++) {
      sb.append(i == 0 ? "" : ",").append(p.a(i));
    }
    return sb.append(')').toString();
  }

  // _hashCode
  public static int b(ai p) {
    // These hashes differ from Scala's, which hashes products with MurmurHash3; equal products
    // still get equal hashes.
    int h = p.P_().hashCode();
    for (int i = 0; i < p.N_(); i++) {
      h = am.a(h, am.a(p.a(i)));
    }
    return am.a(h ^ p.N_());
  }

  // typedProductIterator
  public static scala.collection.aw<Object> c(final ai p) {
    return new scala.collection.aw<Object>() {
      private int i;

      @Override
      public boolean hasNext() {
        return i < p.N_();
      }

      @Override
      public Object next() {
        return p.a(i++);
      }
    };
  }

  // ensureAccessible
  public static Method a(Method m) {
    m.setAccessible(true);
    return m;
  }
}
