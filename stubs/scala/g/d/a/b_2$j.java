// Stands in for the mkList closure of scala.util.parsing.combinator.Parsers: x ~ xs gives x :: xs.
package scala.g.d.a;

import scala.collection.immutable.o;
import scala.l;

public final class b_2$j<T> implements l<b_2.s<T, o<T>>, o<T>> {
    @Override
    public o<T> apply(b_2.s<T, o<T>> pair) {
        return pair.b.b(pair.a);
    }
}
