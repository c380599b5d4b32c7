// Stands in for scala.Function1 (real name); one type with scala.l.
package scala;

public interface Function1<T, R> extends l<T, R> {
}
