// Stands in for scala.math.Ordering (a Comparator) and its nested objects for the basic types.
package scala.c;

import java.util.Comparator;

public abstract class l<T> implements Comparator<T>, java.io.Serializable {
  // reverse
  public l<T> a() {
    final l<T> self = this;
    return new l<T>() {
      @Override
      public int compare(T x, T y) {
        return self.compare(y, x);
      }
    };
  }

  // Ordering$Boolean$
  public static final class b extends l<Object> {
    public static final b MODULE$ = new b();

    @Override
    public int compare(Object x, Object y) {
      // A null argument throws NullPointerException here, while Scala's Boolean ordering unboxes
      // null as false.
      return Boolean.compare((Boolean) x, (Boolean) y);
    }
  }

  // Ordering$Float$
  public static final class d extends l<Object> {
    public static final d MODULE$ = new d();

    @Override
    public int compare(Object x, Object y) {
      return Float.compare((Float) x, (Float) y);
    }
  }

  // Ordering$Int$
  public static final class f extends l<Object> {
    public static final f MODULE$ = new f();

    @Override
    public int compare(Object x, Object y) {
      // Null throws here too, while Scala's Int ordering unboxes it as 0.
      return Integer.compare((Integer) x, (Integer) y);
    }
  }

  // Ordering$Long$
  public static final class h extends l<Object> {
    public static final h MODULE$ = new h();

    @Override
    public int compare(Object x, Object y) {
      return Long.compare((Long) x, (Long) y);
    }
  }

  // Ordering$String$
  public static final class k extends l<String> {
    public static final k MODULE$ = new k();

    @Override
    public int compare(String x, String y) {
      return x.compareTo(y);
    }
  }
}
