// Stands in for scala.PartialFunction$class (trait implementation bodies of PartialFunction).
package scala;

public final class af {
  // the fallback that apply passes to applyOrElse: no case matched
  public static final Function1<Object, Object> c = new Fail();

  private af() {
  }

  // lift
  public static <A, B> l<A, ab<B>> a(ad<A, B> pf) {
    return new Lifted<A, B>(pf);
  }

  // andThen
  public static <A, B, C> ad<A, C> a(ad<A, B> pf, l<B, C> k) {
    return new AndThen<A, B, C>(pf, k);
  }

  // orElse
  public static <A, B> ad<A, B> a(ad pf, ad<A, B> that) {
    return new OrElse<A, B>(pf, that);
  }

  // applyOrElse
  public static Object a(ad pf, Object x, l dflt) {
    return pf.isDefinedAt(x) ? pf.apply(x) : dflt.apply(x);
  }

  // runWith
  public static <A, B, U> l<A, Object> b(ad<A, B> pf, l<B, U> action) {
    return new RunWith<A, B, U>(pf, action);
  }

  private static final class Fail extends scala.runtime.AbstractFunction1<Object, Object> {
    @Override
    public Object apply(Object x) {
      throw new z(x);
    }
  }

  private static final class Lifted<A, B> extends scala.runtime.AbstractFunction1<A, ab<B>> {
    private final ad<A, B> pf;

    Lifted(ad<A, B> pf) {
      this.pf = pf;
    }

    @Override
    public ab<B> apply(A x) {
      // Scala's lift makes one applyOrElse call, but this stub tests isDefinedAt and then calls
      // apply, so the pattern tests run twice on a match.
      return pf.isDefinedAt(x) ? new aq<B>(pf.apply(x)) : (ab<B>) (ab) aa.MODULE$;
    }
  }

  private static final class AndThen<A, B, C> extends scala.runtime.AbstractPartialFunction<A, C> {
    private final ad<A, B> pf;
    private final l<B, C> k;

    AndThen(ad<A, B> pf, l<B, C> k) {
      this.pf = pf;
      this.k = k;
    }

    @Override
    public boolean isDefinedAt(A x) {
      return pf.isDefinedAt(x);
    }

    @Override
    public C apply(A x) {
      return k.apply(pf.apply(x));
    }
  }

  private static final class OrElse<A, B> extends scala.runtime.AbstractPartialFunction<A, B> {
    private final ad<A, B> f1;
    private final ad<A, B> f2;

    OrElse(ad<A, B> f1, ad<A, B> f2) {
      this.f1 = f1;
      this.f2 = f2;
    }

    @Override
    public boolean isDefinedAt(A x) {
      return f1.isDefinedAt(x) || f2.isDefinedAt(x);
    }

    @Override
    public B apply(A x) {
      return f1.isDefinedAt(x) ? f1.apply(x) : f2.apply(x);
    }
  }

  private static final class RunWith<A, B, U> extends scala.runtime.AbstractFunction1<A, Object> {
    private final ad<A, B> pf;
    private final l<B, U> action;

    RunWith(ad<A, B> pf, l<B, U> action) {
      this.pf = pf;
      this.action = action;
    }

    @Override
    public Object apply(A x) {
      // As with lift here, this checks isDefinedAt before apply, where Scala makes a single
      // applyOrElse call.
      if (!pf.isDefinedAt(x)) {
        return false;
      }
      action.apply(pf.apply(x));
      return true;
    }
  }
}
