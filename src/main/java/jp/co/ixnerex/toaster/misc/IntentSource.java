/*
 * Singleton launcher of SettingsActivity; create returns the component name that
 * ActivityTarget.builder makes for that class in the given context.
 */
package jp.co.ixnerex.toaster.misc;

import android.content.ComponentName;
import android.content.Context;

import jp.co.ixnerex.toaster.video.SettingsActivity;

/**
 * 設定画面の起動先
 */
public final class IntentSource extends ActivityTarget {
  public static IntentSource MODULE$ = null;

  static {
    new IntentSource();
  }

  private IntentSource() {
    super(SettingsActivity.class);
    MODULE$ = this;
  }

  public final ComponentName create(Context context) {
    return builder(context);
  }
}
