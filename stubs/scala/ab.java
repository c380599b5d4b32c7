// Stands in for scala.Option (obfuscated name); shares scala.Option's members.
package scala;

public abstract class ab<A> extends Option<A> {
}
