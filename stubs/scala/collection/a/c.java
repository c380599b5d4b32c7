// Stands in for scala.collection.JavaConverters$ (static forwarders of DecorateAsScala).
package scala.collection.a;

public final class c {
    private c() {
    }

    /** asScalaBufferConverter(list) */
    public static <A> scala.collection.a.d.b<scala.collection.c.o<A>> a(final java.util.List<A> list) {
        return new scala.collection.a.d.b<scala.collection.c.o<A>>(e.MODULE$, new scala.f_2<scala.collection.c.o<A>>() {
            @Override
            public scala.collection.c.o<A> apply() {
                // This is a copy of the list, not Scala's live wrapper over it.
                return scala.collection.c.g.MODULE$.a(scala.collection.immutable.o.of(list));
            }
        });
    }

    /** asScalaSetConverter(set) */
    public static <A> scala.collection.a.d.b<scala.collection.immutable.ac<A>> a(final java.util.Set<A> set) {
        return new scala.collection.a.d.b<scala.collection.immutable.ac<A>>(e.MODULE$, new scala.f_2<scala.collection.immutable.ac<A>>() {
            @Override
            public scala.collection.immutable.ac<A> apply() {
                // This is an immutable copy, not Scala's mutable set backed by the Java set.
                return new scala.collection.immutable.HashSet<A>(new java.util.LinkedHashSet<A>(set));
            }
        });
    }
}
