// Stands in for scala.collection.mutable.ArrayBuffer$ (companion).
package scala.collection.c;

public final class g {
    public static final g MODULE$ = new g();

    /** ArrayBuffer(elems: _*) */
    public f a(scala.collection.aa<?> elems) {
        f<Object> buffer = new f<Object>();
        for (Object x : elems) {
            buffer.f(x);
        }
        return buffer;
    }
}
