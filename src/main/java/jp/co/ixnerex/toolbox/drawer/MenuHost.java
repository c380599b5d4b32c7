/*
 * Contract used by MenuHostHelper: a host that supplies a collection through fragmentMenus(),
 * creates options menus and dispatches creation.
 */
package jp.co.ixnerex.toolbox.drawer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import scala.collection.bk;

public interface MenuHost {
  boolean dispatchOptionsMenu(bk<Object> fragments);

  bk<Object> fragmentMenus();

  void createOptionsMenu(Menu menu, MenuInflater inflater);

  void dispatchCreate(Bundle savedInstanceState);
}
