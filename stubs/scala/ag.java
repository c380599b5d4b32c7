// Stands in for scala.Predef$ as holder of its nested objects (ArrowAssoc$, any2stringadd$, <:<).
package scala;

public final class ag {
  private ag() {
  }

  // Predef$$less$colon$less: the identity evidence that orNull takes.
  public static final class b extends scala.e.f<Object, Object> {
    @Override
    public Object apply(Object x) {
      return x;
    }
  }

  // Predef$ArrowAssoc$: x -> y
  public static final class d {
    public static final d MODULE$ = new d();

    public static <A, B> aw<A, B> a(A x, B y) {
      return new aw<A, B>(x, y);
    }
  }

  // Predef$any2stringadd$: x + s
  public static final class e {
    public static final e MODULE$ = new e();

    public String a(Object x, String s) {
      return String.valueOf(x) + s;
    }
  }
}
