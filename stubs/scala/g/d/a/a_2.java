// Stands in for scala.util.parsing.combinator.ImplicitConversions (a trait over Parsers).
package scala.g.d.a;

public interface a_2 extends b_2 {
}
