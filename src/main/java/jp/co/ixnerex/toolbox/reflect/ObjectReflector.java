/*
 * Gives reflective access to fields and methods declared on a target's class, which is resolved
 * from a type tag. Accessors look up their member once, make it accessible and check its type
 * against a tag. FieldAccessor reads the field from the target on every call. Lookup or read
 * failures are rethrown unchanged as unchecked exceptions.
 */
package jp.co.ixnerex.toolbox.reflect;

import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import scala.ab;
import scala.ac;
import scala.ah;
import scala.collection.bk;
import scala.d.f;
import scala.d.i;

/**
 * <p>Reflective access to the declared fields and methods of a target object.</p>
 */
@SuppressWarnings("unchecked")
public class ObjectReflector<A extends Object> {

    final public A target;
    final Class<A> type;

    public ObjectReflector(A target, i<A> tag) {

        this.target = target;
        // The class is taken from the tag, so members are looked up on that class and not on
        // target.getClass().
        this.type = (Class<A>) ah.a(tag).b();
    }

    /**
     * <p>Field accessor with reflection.</p>
     */
    public final class FieldAccessor<B extends Object> {

        public final Field reflected;
        /** The reflector this accessor belongs to; its target holds the field. */
        public final ObjectReflector<A> outer = ObjectReflector.this;

        public FieldAccessor(String name, i<B> tag) {

            try {
                // getDeclaredField only finds fields declared on this exact class, not inherited
                // ones.
                reflected = ObjectReflector.this.type.getDeclaredField(name);
                reflected.setAccessible(true);
                
                // ah.b receives whether the field's type is the identical Class that the tag
                // yields. A subtype or supertype does not compare equal.
                ah.b(reflected.getType() == ah.a(tag).b());
            } catch (Throwable t) {
                // Any failure, such as NoSuchFieldException, leaves the constructor through
                // rethrow. Writing throw here lets the compiler accept that the final field is
                // left unassigned on this path.
                throw rethrow(t);
            }
        }

        /** wrap to ab */
        public final ab<B> asOption() {
            // Each call reads the field again through value(), so it reflects the target's current
            // state.
            return ac.MODULE$.a(value());
        }

        /** unsafe */
        @SuppressWarnings("unchecked")
        public final B value() {

            try {
                // Reads from target on every call. A failed read is rethrown unchanged, and the
                // unchecked cast to B is not verified here.
                return (B) (reflected.get(target));
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /** Rethrows the throwable without declaring it. */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is erased, so the cast does nothing and the original throwable, checked or not,
            // propagates without a throws clause.
            throw (T) thrown;
        }
    }

    /**
     * <p>Method accessor with reflection.</p>
     */
    public class MethodAccessor<B extends Object> {

        public final Method method;

        public MethodAccessor(String name, bk<Class<?>> paramTypes, i<B> tag) {

            try {
                // ah.b is passed whether the running API level is at least 9, before any method
                // lookup.
                ah.b(9 <= Build.VERSION.SDK_INT);
                // paramTypes becomes a Class array that selects one overload among the methods
                // declared on this exact class.
                method = ObjectReflector.this.type.getDeclaredMethod(name, (Class[]) paramTypes.toArray(f.MODULE$.a(Class.class)));
                method.setAccessible(true);
                // The return type is compared by Class identity against the tag's class, just like
                // the field type check.
                ah.b(method.getReturnType() == ah.a(tag).b());
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /** Rethrows the throwable without declaring it. */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public final class SingleArgMethodAccessor<T1, R> extends MethodAccessor<R> {

        public SingleArgMethodAccessor(String name, i<T1> tag1, i<R> tag) {

            // A one-element Class array built from tag1 serves as the parameter list, so only a
            // method with exactly that single parameter type matches.
            super(name, (bk) ah.a((Object[]) new Class[] { ah.a(tag1).b() }), tag);
        }
    }

    /**
     * Each call creates a new FieldAccessor, which repeats the field lookup and type check.
     */
    public final <B extends Object> FieldAccessor<B> field(final String name, i<B> tag) {
        return new FieldAccessor<B>(name, tag);
    }
}
