/*
 * Pairs onAttach with unregistering the swipe listeners, and onDetach with registering them again,
 * which also reloads the settings.
 */
package jp.co.ixnerex.toaster.model;

public abstract class SwipeSettingBinder {

  public static void start(final SwipePagesSetting.SwipeAttachable source) {
    source.onAttach();
    SwipePagesSetting.SwipeSettingRegistrar.unregister(source);
  }

  public static void stop(final SwipePagesSetting.SwipeAttachable source) {
    source.onDetach();
    SwipePagesSetting.SwipeSettingRegistrar.register(source);
  }

}
