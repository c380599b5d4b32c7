package jp.co.ixnerex.toolbox.reflection.invoke;

import java.lang.reflect.Method;

/**
 * Calls a public method found by name and parameter types at run time, for methods that the
 * compile-time API level lacks.
 */
public final class MethodInvoker<T> {
    private final T target;
    private final Method method;

    public MethodInvoker(T target, String name, Class<?>... parameterTypes) {
        this.target = target;
        try {
            this.method = target.getClass().getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    public Object invoke(Object... args) {
        try {
            return method.invoke(target, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
