/*
 * Runs a caller-supplied function on a resource, then closes the resource by calling its public
 * no-argument close method through reflection, so any class with such a method works without a
 * close interface. The close Method is looked up per runtime class and kept in one of two
 * soft-referenced caches: one for the normal path, one for the path after the function failed. A
 * cleared reference is replaced by a fresh cache. Every failure leaves through sneakyThrow
 * unchanged, so checked exceptions escape without being declared.
 */
package jp.co.ixnerex.toaster.download.xml;

import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import scala.e.ac;
import scala.e.al;
import scala.e.z;

/**
 * Almost the same as scala ARM functionality called `using`,
 * but this can handle any type that is only "closeable".
 */
public final class Closer {

    /**
     * Returns the function's result only when both the function and close complete. Example: if
     * handle throws IOException and close then throws too, the caller sees the IOException unless
     * scala.g.a.i.a(closeError).d() is true, in which case the close error is thrown instead.
     */
    public static <A, B> B useAndClose(final A resource, final scala.l<A, B> handle) {
        try {
            // Tells the two ways of reaching the code after the labelled block apart: a close
            // failure leaves this true, a handle failure leaves it false, and both leave err set.
            boolean isApplied = false;
            Throwable err;

            applyAndClose: {
                final B result;
                try {
                    result = handle.apply(resource);
                    isApplied = true;
                }
                catch (Throwable e) {
                    err = e;
                    // Leaving the labelled block skips the normal close, so the fallback close
                    // below runs instead.
                    break applyAndClose;
                }
                try {
                    try {
                        final Class actual = resource.getClass();
                        ac cache = closeMethodCache.get();
                        // The soft reference can be cleared under memory pressure; an empty z is
                        // installed then so lookups keep working.
                        if (cache == null) {
                            cache = new z();
                            closeMethodCache = new SoftReference<ac>(cache);
                        }
                        Method m = cache.a(actual);
                        if (m == null) {
                            // getMethod finds only public methods, inherited ones included. A
                            // class without a public no-argument close throws
                            // NoSuchMethodException here, which is caught below after handle has
                            // already run.
                            m = al.a(actual.getMethod("close", noArgs));
                            // The stored reference is replaced with what cache.a(actual, m)
                            // returns, so later calls for the same class can skip getMethod.
                            closeMethodCache = new SoftReference<ac>(cache.a(actual, m));
                        }
                        m.invoke(resource);
                        return result;
                    }
                    catch (InvocationTargetException e) {
                        // Unwraps the reflection wrapper so the caller sees the exception thrown
                        // by close itself.
                        throw e.getCause();
                    }
                }
                catch (Throwable e) {
                    // With isApplied true, a close failure becomes the thrown error and the
                    // handle's result is discarded.
                    err = e;
                }
            }

            // the handle failed: close the resource, keeping the original failure
            if (!isApplied) {
                try {
                    try {
                        final Class actual = resource.getClass();
                        ac cache = closeMethodCacheFallback.get();
                        if (cache == null) {
                            cache = new z();
                            closeMethodCacheFallback = new SoftReference<ac>(cache);
                        }
                        Method m = cache.a(actual);
                        if (m == null) {
                            m = al.a(actual.getMethod("close", noArgsFallback));
                            closeMethodCacheFallback = new SoftReference<ac>(cache.a(actual, m));
                        }
                        m.invoke(resource);
                    }
                    catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                catch (Throwable e) {
                    // A close failure here is dropped in favour of the handle's exception, unless
                    // this check is true; then it replaces that exception.
                    if (scala.g.a.i.a(e).d()) {
                        throw e;
                    }
                }
            }

            // err holds the handle's exception when isApplied is false, or the close failure when
            // it is true.
            throw err;
        }
        catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown as is; the declared return
        // type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    private Closer() {
        MODULE$ = this;
    }

    public static Closer MODULE$ = null;
    /**
     * An empty parameter-type array, so getMethod matches only the no-argument close.
     */
    private static Class[] noArgs = new Class[0];
    /**
     * Volatile so a reference replaced by one thread is seen by other threads; this cache serves
     * only the path where handle succeeded.
     */
    private static volatile SoftReference<ac> closeMethodCache = new SoftReference<ac>(new z());
    private static Class[] noArgsFallback = new Class[0];
    /**
     * Used only after handle threw.
     */
    private static volatile SoftReference<ac> closeMethodCacheFallback = new SoftReference<ac>(new z());

    static {
        new Closer();
    }
}
