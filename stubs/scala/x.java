// Stands in for scala.Function4.
package scala;

public interface x<T1, T2, T3, T4, R> {
  R a(T1 v1, T2 v2, T3 v3, T4 v4);
}
