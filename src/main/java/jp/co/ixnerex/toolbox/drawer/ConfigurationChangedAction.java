/*
 * Captures a Configuration at construction and, when applied to an ActionBarDrawerToggle, forwards
 * it to onConfigurationChanged and returns BoxedUnit.UNIT. Its argument type matches the
 * Option<ActionBarDrawerToggle> that DrawerHost.fragments() returns.
 */
package jp.co.ixnerex.toolbox.drawer;

import android.content.res.Configuration;
import android.support.v4.app.ActionBarDrawerToggle;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class ConfigurationChangedAction extends AbstractFunction1<ActionBarDrawerToggle, Object> implements Serializable {
  private final Configuration configuration;

  public ConfigurationChangedAction(Configuration configuration) {
    super();
    this.configuration = configuration;
  }

  @Override
  public final Object apply(ActionBarDrawerToggle toggle) {
    toggle.onConfigurationChanged(this.configuration);
    return BoxedUnit.UNIT;
  }
}
