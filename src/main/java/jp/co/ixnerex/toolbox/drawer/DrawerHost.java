/*
 * Extends DrawerToggleAware with the hooks that a drawer host dispatches: configuration changes,
 * options-item selection and creation. It also adds a navigation flag and an Option of
 * ActionBarDrawerToggle from fragments().
 */
package jp.co.ixnerex.toolbox.drawer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.view.MenuItem;

import scala.Option;

public interface DrawerHost extends DrawerToggleAware {
  boolean isNavigationEnabled();

  Option<ActionBarDrawerToggle> fragments();

  void dispatchConfigurationChanged(Configuration config);

  boolean dispatchOptionsItemSelected(MenuItem item);

  void dispatchCreate(Bundle savedInstanceState);
}
