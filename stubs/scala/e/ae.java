// Stands in for scala.runtime.NonLocalReturnControl$mcV$sp (a non-local return of Unit).
package scala.e;

public class ae extends ad {
  public ae(Object a, x b) {
    super(a, b);
  }
}
