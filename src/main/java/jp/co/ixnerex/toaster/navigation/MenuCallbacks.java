/*
 * Declares the menu hooks a host screen implements, plus two function objects that MenuHelper
 * uses. MenuItemSelector maps the four fixed menu ids (settings, help, about, quit) to the
 * matching callback and hands any other id to a default function. HideMenuItem hides whatever
 * MenuItem it is given.
 */
package jp.co.ixnerex.toaster.navigation;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import jp.co.ixnerex.toaster.ResourceIds;

import scala.Function1;
import scala.Serializable;
import scala.e.t;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

public interface MenuCallbacks {
    boolean onCreateMenu(Menu menu);

    boolean onPrepareMenu(Menu menu);

    boolean onMenuItemSelected(MenuItem item);

    void showSettings();

    void showHelp();

    void showAbout();

    void quitApp();

    void onAttachContext(Context context);

    /**
     * Partial function over boxed int ids. isDefinedAt and applyOrElse must list the same four
     * ids, so a new built-in action needs a branch in both.
     */
    static final class MenuItemSelector extends t implements Serializable {
        private final MenuCallbacks menuCallbacks;

        public MenuItemSelector(MenuCallbacks menuCallbacks) {
            this.menuCallbacks = menuCallbacks;
        }

        @Override
        public boolean isDefinedAt(Object id) {
            int idInt = BoxesRunTime.unboxToInt(id);
            if (idInt == ResourceIds.id.action_settings) {
                return true;
            } else if (idInt == ResourceIds.id.action_help) {
                return true;
            } else if (idInt == ResourceIds.id.action_about) {
                return true;
            } else if (idInt == ResourceIds.id.action_quit) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public Object applyOrElse(Object id, Function1 defaultCase) {
            // A handled id runs its callback and yields Unit. Any other id, such as an item added
            // in onCreateMenu, goes to defaultCase as the unboxed int.
            int idInt = BoxesRunTime.unboxToInt(id);
            if (idInt == ResourceIds.id.action_settings) {
                menuCallbacks.showSettings();
            } else if (idInt == ResourceIds.id.action_help) {
                menuCallbacks.showHelp();
            } else if (idInt == ResourceIds.id.action_about) {
                menuCallbacks.showAbout();
            } else if (idInt == ResourceIds.id.action_quit) {
                menuCallbacks.quitApp();
            } else {
                return defaultCase.apply(idInt);
            }
            return BoxedUnit.UNIT;
        }
    }

    static final class HideMenuItem extends AbstractFunction1 implements Serializable {
        @Override public Object apply(Object item) {
            // Returns the MenuItem that setVisible gives back, so the result fits the function's
            // Object type.
            return ((MenuItem) item).setVisible(false);
        }
    }
}
