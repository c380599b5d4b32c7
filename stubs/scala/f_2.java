// Stands in for scala.Function0 (obfuscated name).
package scala;

public interface f_2<R> {
  R apply();

  default void apply$mcV$sp() {
    apply();
  }

  default boolean apply$mcZ$sp() {
    return (Boolean) apply();
  }

  default int apply$mcI$sp() {
    return (Integer) apply();
  }
}
