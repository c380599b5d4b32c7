/*
 * Holds a singleton instance, which is assigned to MODULE$ when the class initializes, and a
 * static check. The check passes a DrawerEnabledPredicate to the c method of the given collection.
 */
package jp.co.ixnerex.toolbox.drawer;

import android.support.v4.app.Fragment;

import scala.Serializable;
import scala.collection.bk;
import scala.runtime.AbstractFunction1;

public final class DrawerFragmentHelper {
  public static DrawerFragmentHelper MODULE$ = null;

  static {
    // The constructor stores itself into MODULE$, so creating the instance here is enough to
    // publish it.
    new DrawerFragmentHelper();
  }

  private DrawerFragmentHelper() {
    MODULE$ = this;
  }

  // True when at least one of the given objects has its drawer enabled.
  public static boolean hasDrawerEnabledFragment(Fragment fragment, bk<Object> fragments) {
    return fragments.c(new DrawerEnabledPredicate(fragment));
  }

  public static final class DrawerEnabledPredicate extends AbstractFunction1<Object, Object> implements Serializable {
    private final Fragment fragment;

    public DrawerEnabledPredicate(Fragment fragment) {
      super();
      this.fragment = fragment;
    }

    @Override
    public final Object apply(Object candidate) {
      boolean enabled;
      // A candidate that is not DrawerToggleAware, including null, counts as not enabled. The
      // boolean result is returned boxed as Object.
      if (candidate instanceof DrawerToggleAware) {
        enabled = ((DrawerToggleAware)candidate).isDrawerEnabled();
      } else {
        enabled = false;
      }

      return enabled;
    }
  }
}
