/*
 * Chooses the top-level navigation activity from the stored preference: the drawer value gives
 * DrawerActivity, and any other value gives BarTabActivity. createLauncher wraps that choice in a
 * Launcher. The default shared preferences are fetched once, in the constructor.
 */
package jp.co.ixnerex.toaster.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;
import jp.co.ixnerex.toaster.navigation.tab.BarTabActivity;

import scala.ac;
import scala.ap;

public final class NavigationResolver {
  final Context context;
  private final SharedPreferences prefs;

  public NavigationResolver(Context context) {

    this.context = context;
    this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    
  }

  private boolean isDrawerNavigation() {
    String key = this.context.getString(ResourceIds.string.prefKey_topLevelNavigation);
    // The stored value is passed along with a DefaultNavigation callback, which returns the
    // resource default, so an unset key still yields a navigation string.
    String navigation = (String) ac.a(this.prefs.getString(key, null)).a(new DefaultNavigation());
    String drawer = this.context.getString(ResourceIds.string.prefValue_navigation_drawer);
    // The comparison is null-safe, and only an exact match with the drawer value selects the
    // drawer.
    return navigation == null ? drawer == null : navigation.equals(drawer);
  }

  public final jp.co.ixnerex.toaster.misc.Launcher createLauncher() {
    return new jp.co.ixnerex.toaster.misc.Launcher(this.getActivityClass());
  }

  public final Class<? extends Activity> getActivityClass() {
    return this.isDrawerNavigation() ? DrawerActivity.class : BarTabActivity.class;
  }

  private final class DefaultNavigation extends scala.e.a_2 implements ap {
    @Override
    public final Object apply() {
      return NavigationResolver.this.context.getString(ResourceIds.string.prefDefaultValue_navigation);
    }

  }
}
