/*
 * Contract for an object that tracks action modes: an add and remove pair, a getter and a setter
 * for an Option of one mode, and a reset.
 */
package jp.co.ixnerex.toolbox.drawer;

import scala.Option;

public interface ActionModeHost {
  void setActionModes(Option<android.support.v7.view.b> actionModes);

  void addActionMode(android.support.v7.view.b actionMode);

  void removeActionMode(android.support.v7.view.b actionMode);

  Option<android.support.v7.view.b> actionModes();

  void resetActionModes();
}
