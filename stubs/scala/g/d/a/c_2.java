// Stands in for scala.util.parsing.combinator.Parsers$class (static trait bodies).
package scala.g.d.a;

import scala.aa;
import scala.ab;
import scala.ad;
import scala.aq;
import scala.collection.ah;
import scala.collection.aw;
import scala.collection.immutable.o;
import scala.collection.immutable.x;
import scala.f_2;
import scala.g.d.b.h;
import scala.l;

public final class c_2 {
    private c_2() {
    }

    /** lastNoSuccessVar's initial value: new DynamicVariable(None). */
    public static scala.g.a_2 a() {
        return new scala.g.a_2(aa.MODULE$);
    }

    /** accept(e) */
    public static b_2.x<Object> a(b_2 self, final Object element) {
        return a(self, new l<Object, Object>() {
            @Override
            public Object apply(Object in) {
                return element.equals(in);
            }
        }, new l<Object, String>() {
            @Override
            public String apply(Object in) {
                return "`" + element + "' expected but `" + in + "' found";
            }
        });
    }

    /** failure(msg) */
    public static <T> b_2.x<T> a(b_2 self, final String message) {
        return new b_2.x<T>() {
            @Override
            public b_2.w<T> a(h<Object> in) {
                return new b_2.v(message, in);
            }
        };
    }

    /** phrase(p): p must consume the whole input. */
    public static <T> b_2.x<T> a(b_2 self, final b_2.x<T> p) {
        return new b_2.x<T>() {
            @Override
            public b_2.w<T> a(h<Object> in) {
                b_2.w<T> r = p.a(in);
                // Scala's phrase resets lastNoSuccessVar around p and may return the furthest
                // failure recorded there instead of p's own failure or, when that failure got at
                // least this far, instead of this message; this stub never consults it.
                if (r instanceof b_2.y && !((b_2.y<T>) r).c.atEnd()) {
                    return new b_2.v("end of input expected", ((b_2.y<T>) r).c);
                }
                return r;
            }
        };
    }

    /** Parser(f) */
    public static <T> b_2.x<T> a(b_2 self, final l<h<Object>, b_2.w<T>> parse) {
        return new b_2.x<T>() {
            @Override
            public b_2.w<T> a(h<Object> in) {
                return parse.apply(in);
            }
        };
    }

    /** acceptIf(p)(err) */
    public static b_2.x<Object> a(b_2 self, final l<Object, Object> predicate, final l<Object, String> errorMessage) {
        return new b_2.x<Object>() {
            @Override
            public b_2.w<Object> a(h<Object> in) {
                if (in.atEnd()) {
                    return new b_2.v("end of input", in);
                }
                if (Boolean.TRUE.equals(predicate.apply(in.first()))) {
                    return new b_2.y<Object>(in.first(), in.rest());
                }
                return new b_2.v(errorMessage.apply(in.first()), in);
            }
        };
    }

    /** elem(kind, p) */
    public static b_2.x<Object> a(b_2 self, final String kind, l<Object, Object> predicate) {
        return a(self, predicate, new l<Object, String>() {
            @Override
            public String apply(Object in) {
                return kind + " expected";
            }
        });
    }

    /** acceptMatch(expected, f) */
    public static <U> b_2.x<U> a(b_2 self, final String expected, final ad<Object, U> f) {
        return new b_2.x<U>() {
            @Override
            public b_2.w<U> a(h<Object> in) {
                if (!in.atEnd() && f.isDefinedAt(in.first())) {
                    return new b_2.y<U>(f.apply(in.first()), in.rest());
                }
                return new b_2.v(expected + " expected", in);
            }
        };
    }

    /** accept(es)(f): the elements of f(es), in order. */
    public static <ES> b_2.x<o<Object>> a(b_2 self, final ES elements, final l<ES, ah<Object>> toIterable) {
        return new b_2.x<o<Object>>() {
            @Override
            public b_2.w<o<Object>> a(h<Object> in) {
                java.util.ArrayList<Object> got = new java.util.ArrayList<Object>();
                aw<Object> it = toIterable.apply(elements).e();
                h<Object> at = in;
                while (it.hasNext()) {
                    Object e = it.next();
                    if (at.atEnd() || !e.equals(at.first())) {
                        // Scala builds this from accept per element, so its failure also names the
                        // element found, or reads end of input at the end.
                        return new b_2.v("`" + e + "' expected", at);
                    }
                    got.add(e);
                    at = at.rest();
                }
                return new b_2.y<o<Object>>(o.of(got), at);
            }
        };
    }

    /** rep(p) */
    public static <T> b_2.x<o<T>> a(b_2 self, f_2<b_2.x<T>> p) {
        return a(self, p, p).d(new Success<o<T>>(self, (o<T>) (o) x.MODULE$));
    }

    /** rep1(first, p): first, then p for as long as it succeeds. */
    public static <T> b_2.x<o<T>> a(b_2 self, final f_2<b_2.x<T>> first, final f_2<b_2.x<T>> p) {
        return new b_2.x<o<T>>() {
            @Override
            public b_2.w<o<T>> a(h<Object> in) {
                b_2.w<T> r = first.apply().a(in);
                if (!(r instanceof b_2.y)) {
                    return (b_2.w) r;
                }
                java.util.ArrayList<Object> got = new java.util.ArrayList<Object>();
                b_2.x<T> next = p.apply();
                while (r instanceof b_2.y) {
                    b_2.y<T> ok = (b_2.y<T>) r;
                    got.add(ok.b);
                    in = ok.c;
                    r = next.a(in);
                }
                return new b_2.y<o<T>>((o<T>) o.of(got), in);
            }
        };
    }

    /** success(v) */
    public static <T> b_2.x<T> b(b_2 self, final T value) {
        return new b_2.x<T>() {
            @Override
            public b_2.w<T> a(h<Object> in) {
                return new b_2.y<T>(value, in);
            }
        };
    }

    /** rep1(p) */
    public static <T> b_2.x<o<T>> b(b_2 self, f_2<b_2.x<T>> p) {
        return a(self, p, p);
    }

    /** repsep(p, sep) */
    public static <T> b_2.x<o<T>> b(b_2 self, final f_2<b_2.x<T>> p, final f_2<b_2.x<Object>> separator) {
        f_2<b_2.x<T>> sepThenP = new f_2<b_2.x<T>>() {
            @Override
            public b_2.x<T> apply() {
                return separator.apply().b(p);
            }
        };
        return p.apply().a(new Rep<T>(self, sepThenP)).c(self.<T>k()).d(new Success<o<T>>(self, (o<T>) (o) x.MODULE$));
    }

    /** opt(p) */
    public static <T> b_2.x<ab<T>> c(b_2 self, f_2<b_2.x<T>> p) {
        return p.apply().c(new l<T, ab<T>>() {
            @Override
            public ab<T> apply(T value) {
                return new aq<T>(value);
            }
        }).d(new Success<ab<T>>(self, (ab<T>) aa.MODULE$));
    }

    /** By-name success(value), the right side of an alternative. */
    static final class Success<T> implements f_2<b_2.x<T>> {
        private final b_2 self;
        private final T value;

        Success(b_2 self, T value) {
            this.self = self;
            this.value = value;
        }

        @Override
        public b_2.x<T> apply() {
            return self.b(value);
        }
    }

    /** By-name rep(p). */
    static final class Rep<T> implements f_2<b_2.x<o<T>>> {
        private final b_2 self;
        private final f_2<b_2.x<T>> p;

        Rep(b_2 self, f_2<b_2.x<T>> p) {
            this.self = self;
            this.p = p;
        }

        @Override
        public b_2.x<o<T>> apply() {
            return self.a(p);
        }
    }
}
