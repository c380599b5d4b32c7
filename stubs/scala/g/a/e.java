// Stands in for scala.util.control.Exception (static forwarders).
package scala.g.a;

public final class e {
    private e() {
    }

    /** allCatch */
    public static Catch a() {
        return new Catch();
    }

    /** Exception.Catch, as allCatch: every Throwable is caught. */
    public static final class Catch {
        Catch() {
        }

        /** either(body): Right of the body's value, or Left of what it threw. */
        public <T> scala.g.b_2<Throwable, T> b(scala.f_2<T> body) {
            try {
                return scala.g.j.a(body.apply());
            } catch (Throwable t) {
                return scala.g.e.a(t);
            }
        }
    }
}
