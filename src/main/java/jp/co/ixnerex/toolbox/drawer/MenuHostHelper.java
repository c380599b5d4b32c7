/*
 * Static helpers that drive a MenuHost. Every method casts the host to Fragment, so a host that is
 * not a Fragment fails with ClassCastException. createFragments calls dispatchCreate before
 * handing fragmentMenus().j() to the fragment's a method. createFragmentOptionsMenu calls
 * createOptionsMenu first and may then pass a MenuInflateAction to fragmentMenus().a.
 */
package jp.co.ixnerex.toolbox.drawer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;

import scala.ah;
import scala.collection.bk;

public abstract class MenuHostHelper {
  public static void createFragments(final MenuHost host, final Bundle savedInstanceState) {
    host.dispatchCreate(savedInstanceState);
    ((Fragment)host).a(host.fragmentMenus().j());
  }

  public static void createFragmentOptionsMenu(final MenuHost host, final Menu menu, final MenuInflater inflater) {
    host.createOptionsMenu(menu, inflater);
    // The menus are inflated only when no drawer is enabled.
    if (!host.dispatchOptionsMenu(ah.MODULE$.a(new Object[]{((Fragment)host).m()}))) {
      host.fragmentMenus().a(new MenuInflateAction(menu, inflater));
    }
  }

  public static boolean hasDrawerFragmentIn(final MenuHost host, bk fragments) {
    // Delegates to DrawerFragmentHelper, passing the host as the Fragment argument.
    return DrawerFragmentHelper.MODULE$.hasDrawerEnabledFragment((Fragment)host, fragments);
  }
}
