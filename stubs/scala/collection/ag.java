// Stands in for scala.collection.IndexedSeqOptimized$class (static trait bodies, used on StringOps).
package scala.collection;

import scala.collection.immutable.an;

public final class ag {
    private ag() {
    }

    private static int clamp(an s, int n) {
        return Math.max(0, Math.min(n, s.length()));
    }

    /** take(n) */
    public static Object a(an s, int n) {
        return s.repr().substring(0, clamp(s, n));
    }

    /** drop(n) */
    public static Object b(an s, int n) {
        return s.repr().substring(clamp(s, n));
    }

    /** takeRight(n) */
    public static Object c(an s, int n) {
        return s.repr().substring(s.length() - clamp(s, n));
    }

    /** exists(p) over the chars */
    public static boolean c(an s, scala.l<Object, ?> p) {
        for (int i = 0; i < s.length(); i++) {
            if ((Boolean) p.apply(s.repr().charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** span(p) */
    public static scala.aw<String, String> e(an s, scala.l<Object, ?> p) {
        int n = 0;
        while (n < s.length() && (Boolean) p.apply(s.repr().charAt(n))) {
            n++;
        }
        return e(s, n);
    }

    /** splitAt(n) */
    public static scala.aw<String, String> e(an s, int n) {
        return new scala.aw<String, String>((String) a(s, n), (String) b(s, n));
    }
}
