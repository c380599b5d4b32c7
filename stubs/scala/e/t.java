// Stands in for scala.runtime.AbstractPartialFunction (second obfuscated name).
package scala.e;

public abstract class t<A, B> extends scala.runtime.AbstractPartialFunction<A, B> {
}
