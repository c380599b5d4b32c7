// Stands in for scala.runtime.AbstractPartialFunction (obfuscated name).
package scala.e;

public abstract class s<A, B> extends scala.runtime.AbstractPartialFunction<A, B> {
}
