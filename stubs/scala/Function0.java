// Stands in for scala.Function0 (real name); one type with scala.f_2.
package scala;

public interface Function0<R> extends f_2<R> {
}
