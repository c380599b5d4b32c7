// Stands in for scala.util.parsing.combinator.Parsers.
package scala.g.d.a;

import scala.ab;
import scala.ad;
import scala.collection.ah;
import scala.collection.immutable.o;
import scala.f_2;
import scala.g.d.b.h;
import scala.l;

public interface b_2 {
    x<Object> a(Object element);

    <ES> x<o<Object>> a(ES elements, l<ES, ah<Object>> toIterable);

    <U> x<U> a(String expected, ad<Object, U> partialFunction);

    <T> x<o<T>> a(f_2<x<T>> parser);

    <T> x<o<T>> a(f_2<x<T>> first, f_2<x<T>> rest);

    <T> x<T> a(l<h<Object>, w<T>> parse);

    x<Object> a(l<Object, Object> predicate, l<Object, String> errorMessage);

    <T> x<T> b(T value);

    <T> x<o<T>> b(f_2<x<T>> parser);

    <T> x<o<T>> b(f_2<x<T>> parser, f_2<x<Object>> separator);

    scala.g.a_2<ab<ab<v>>> j();

    <T> l<s<T, o<T>>, o<T>> k();

    /** Parser: a function from input to a parse result. */
    abstract class x<T> {
        /** Parses the input. */
        public abstract w<T> a(h<Object> in);

        /** p ~ q */
        public final <U> x<s<T, U>> a(final f_2<x<U>> q) {
            final x<T> p = this;
            return new x<s<T, U>>() {
                @Override
                public w<s<T, U>> a(h<Object> in) {
                    w<T> r = p.a(in);
                    if (!(r instanceof y)) {
                        return (w) r;
                    }
                    y<T> first = (y<T>) r;
                    // Evaluates q on every parse; Scala's ~ keeps it in a lazy val, evaluated
                    // once.
                    w<U> r2 = q.apply().a(first.c);
                    if (!(r2 instanceof y)) {
                        return (w) r2;
                    }
                    y<U> second = (y<U>) r2;
                    return new y<s<T, U>>(new s<T, U>(first.b, second.b), second.c);
                }
            };
        }

        /** p >> f (into): the next parser is chosen from this one's result. */
        public final <U> x<U> a(final l<T, x<U>> f) {
            final x<T> p = this;
            return new x<U>() {
                @Override
                public w<U> a(h<Object> in) {
                    w<T> r = p.a(in);
                    if (!(r instanceof y)) {
                        return (w) r;
                    }
                    y<T> ok = (y<T>) r;
                    return f.apply(ok.b).a(ok.c);
                }
            };
        }

        /** p ~> q */
        public final <U> x<U> b(f_2<x<U>> q) {
            return a(q).c(new l<s<T, U>, U>() {
                @Override
                public U apply(s<T, U> pair) {
                    return pair.b;
                }
            });
        }

        /** p <~ q */
        public final <U> x<T> c(f_2<x<U>> q) {
            return a(q).c(new l<s<T, U>, T>() {
                @Override
                public T apply(s<T, U> pair) {
                    return pair.a;
                }
            });
        }

        /** p ^^ f */
        public final <U> x<U> c(final l<T, U> f) {
            final x<T> p = this;
            return new x<U>() {
                @Override
                public w<U> a(h<Object> in) {
                    w<T> r = p.a(in);
                    if (!(r instanceof y)) {
                        return (w) r;
                    }
                    y<T> ok = (y<T>) r;
                    return new y<U>(f.apply(ok.b), ok.c);
                }
            };
        }

        /** p | q: q is tried where p fails without an error. */
        public final x<T> d(final f_2<x<T>> q) {
            final x<T> p = this;
            return new x<T>() {
                @Override
                public w<T> a(h<Object> in) {
                    w<T> r = p.a(in);
                    if (r instanceof y) {
                        return r;
                    }
                    // q is evaluated on each failed parse, not once as in Scala's append.
                    w<T> r2 = q.apply().a(in);
                    if (r2 instanceof y) {
                        return r2;
                    }
                    // as Scala's append: the failure that got further wins
                    return ((v) r2).c.offset() < ((v) r).c.offset() ? r : r2;
                }
            };
        }

        /** p ^^^ v */
        public final <U> x<U> e(final f_2<U> value) {
            return c(new l<T, U>() {
                @Override
                public U apply(T ignored) {
                    // Runs value.apply() on each success; Scala's ^^^ evaluates v once.
                    return value.apply();
                }
            });
        }
    }

    /** The ~ case class: a pair of results. */
    final class s<A, B> {
        /**
         * Identity equality here; Scala's ~ case class compares both parts.
         */
        public final A a;
        public final B b;

        public s(A a, B b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public String toString() {
            return "(" + a + "~" + b + ")";
        }
    }

    /** ParseResult. */
    abstract class w<T> {
    }

    /** Success: the result and the rest of the input. */
    final class y<T> extends w<T> {
        public final T b;
        public final h<Object> c;

        public y(T b, h<Object> c) {
            this.b = b;
            this.c = c;
        }

        @Override
        public String toString() {
            // Prints the offset; Scala prints next.pos as line.column.
            return "[" + c.offset() + "] parsed: " + b;
        }
    }

    /** NoSuccess (as Failure): a message and the position where parsing stopped. */
    class v extends w {
        public final String b;
        public final h<Object> c;

        /**
         * Unlike Scala's NoSuccess, construction does not update lastNoSuccessVar.
         */
        public v(String b, h<Object> c) {
            this.b = b;
            this.c = c;
        }

        @Override
        public String toString() {
            // Scala prints next.pos and then its longString as well.
            return "[" + c.offset() + "] failure: " + b;
        }
    }
}
