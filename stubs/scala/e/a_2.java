// Stands in for scala.runtime.AbstractFunction0 (obfuscated name).
package scala.e;

public abstract class a_2<R> extends scala.runtime.AbstractFunction0<R> {
}
