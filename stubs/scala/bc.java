// Stands in for scala.package$: a = the Vector companion.
package scala;

public final class bc {
  public static final bc MODULE$ = new bc();
  public final scala.collection.immutable.p a = scala.collection.immutable.p.MODULE$;

  private bc() {
  }
}
