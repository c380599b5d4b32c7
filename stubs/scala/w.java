// Stands in for scala.Function3.
package scala;

public interface w<T1, T2, T3, R> {
  R a(T1 v1, T2 v2, T3 v3);
}
