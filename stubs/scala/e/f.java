// Stands in for scala.runtime.AbstractFunction1 (obfuscated name).
package scala.e;

public abstract class f<T, R> extends scala.runtime.AbstractFunction1<T, R> {
}
