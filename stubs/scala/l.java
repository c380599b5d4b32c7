// Stands in for scala.Function1 (obfuscated name).
package scala;

public interface l<T, R> {
  R apply(T v1);

  default void apply$mcVI$sp(int v1) {
    apply((T) Integer.valueOf(v1));
  }
}
