// Stands in for scala.runtime.MethodCache: the methods found for the receiver classes of a structural call.
package scala.e;

import java.lang.reflect.Method;

public abstract class ac {
  // find
  public abstract Method a(Class<?> forReceiver);

  // add
  public abstract ac a(Class<?> forReceiver, Method forMethod);
}
