// Stands in for the flatten3 closure of scala.util.parsing.combinator.ImplicitConversions:
// (a ~ b) ~ c is handed to a three-argument function.
package scala.g.d.a;

import scala.l;
import scala.w;

public final class a_2$a implements l<Object, Object> {
    private final w f;

    public a_2$a(w f) {
        this.f = f;
    }

    @Override
    public Object apply(Object value) {
        b_2.s abc = (b_2.s) value;
        b_2.s ab = (b_2.s) abc.a;
        return f.a(ab.a, ab.b, abc.b);
    }
}
