/*
 * Single-method contract reporting whether the drawer is enabled; DrawerEnabledPredicate reads it.
 */
package jp.co.ixnerex.toolbox.drawer;

public interface DrawerToggleAware {
  boolean isDrawerEnabled();
}
