/*
 * Static helpers that act on an ActionModeHost; each one calls the host's own add, remove or
 * lookup methods and then sets or clears the Option of action modes that the host stores.
 */
package jp.co.ixnerex.toolbox.drawer;

import scala.None$;
import scala.Option;
import scala.Option$;

public abstract class ActionModeHelper {
  public static void finishAllActionModes(ActionModeHost host) {
    host.actionModes().g(new ActionModeFinishAction());
  }

  public static void addActionMode(final ActionModeHost host, final android.support.v7.view.b actionMode) {
    host.addActionMode(actionMode);
    // After the host's own addActionMode runs, the same actionMode is also stored through
    // setActionModes.
    host.setActionModes(Option$.MODULE$.a(actionMode));
  }

  public static void clearActionModes(final ActionModeHost host) {
    host.setActionModes((Option) None$.MODULE$);
  }

  public static void removeActionMode(final ActionModeHost host, final android.support.v7.view.b actionMode) {
    host.removeActionMode(actionMode);
    // The stored Option is cleared to None whichever actionMode was removed.
    host.setActionModes((Option) None$.MODULE$);
  }
}
