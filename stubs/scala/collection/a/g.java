// Stands in for scala.collection.JavaConversions (static forwarders of WrapAsJava).
package scala.collection.a;

public final class g {
    private g() {
    }

    /** seqAsJavaList(seq) */
    public static <A> java.util.List<A> a(scala.collection.aa<? extends A> seq) {
        return java.util.Collections.unmodifiableList(scala.collection.immutable.o.<A>javaList(seq));
    }
}
