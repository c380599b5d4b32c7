/*
 * Singleton ActivityTarget fixed to SettingsActivity, so its inherited launch and builder both
 * point at that screen.
 */
package jp.co.ixnerex.toaster.misc;

import jp.co.ixnerex.toaster.video.SettingsActivity;

/**
 * 設定画面を開く
 */
public final class SettingsLauncher extends ActivityTarget {
  public static SettingsLauncher MODULE$ = null;

  static {
    new SettingsLauncher();
  }

  private SettingsLauncher() {
    super(SettingsActivity.class);
    MODULE$ = this;
  }
}
