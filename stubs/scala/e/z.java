// Stands in for scala.runtime.EmptyMethodCache; add returns a cache holding the entries so far.
package scala.e;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class z extends ac {
  private final Map<Class<?>, Method> methods;

  public z() {
    this(new HashMap<Class<?>, Method>());
  }

  private z(Map<Class<?>, Method> methods) {
    this.methods = methods;
  }

  @Override
  public Method a(Class<?> forReceiver) {
    return methods.get(forReceiver);
  }

  @Override
  public ac a(Class<?> forReceiver, Method forMethod) {
    Map<Class<?>, Method> next = new HashMap<Class<?>, Method>(methods);
    next.put(forReceiver, forMethod);
    // Scala's EmptyMethodCache returns a PolyMethodCache here, not another EmptyMethodCache.
    return new z(next);
  }
}
