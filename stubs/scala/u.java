// Stands in for scala.Function2 (obfuscated name).
package scala;

public interface u<T1, T2, R> {
  R a(T1 v1, T2 v2);
}
