// Stands in for scala.Option (real name, obfuscated members); scala.ab is the obfuscated name.
// The functions are taken raw and results are typed by their target, as in the decompiled callers.
package scala;

public abstract class Option<A> implements java.io.Serializable {
  // isEmpty
  public abstract boolean d();

  // get
  public abstract A e();

  // isDefined
  public final boolean f() {
    return !d();
  }

  // map
  public final <B> ab<B> a(l f) {
    return d() ? (ab<B>) (ab) aa.MODULE$ : new aq<B>((B) f.apply(e()));
  }

  // getOrElse
  public final <B> B a(f_2 f) {
    return d() ? (B) f.apply() : (B) e();
  }

  // orNull
  public final A a(ag.b ev) {
    return d() ? null : e();
  }

  // flatMap
  public final <B> ab<B> b(l f) {
    return d() ? (ab<B>) (ab) aa.MODULE$ : (ab<B>) f.apply(e());
  }

  // orElse
  public final <B> ab<B> b(f_2 f) {
    return d() ? (ab<B>) f.apply() : (ab<B>) this;
  }

  // filter
  public final ab<A> d(l p) {
    return d() || (Boolean) p.apply(e()) ? (ab<A>) this : (ab<A>) (ab) aa.MODULE$;
  }

  // exists
  public final boolean e(l p) {
    return !d() && (Boolean) p.apply(e());
  }

  // forall
  public final boolean f(l p) {
    return d() || (Boolean) p.apply(e());
  }

  // foreach
  public final void g(l f) {
    if (!d()) {
      f.apply(e());
    }
  }

  // foreach of the withFilter result
  public final void c(l f) {
    g(f);
  }
}
