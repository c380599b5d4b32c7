// Stands in for scala.runtime.AbstractFunction0 (second obfuscated copy).
package scala.e;

public abstract class a<R> extends a_2<R> {
}
