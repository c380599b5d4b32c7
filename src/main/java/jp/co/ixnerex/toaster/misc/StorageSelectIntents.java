/*
 * Builds an explicit intent for StorageSelectActivity and leaves it to the caller how to start it.
 */
package jp.co.ixnerex.toaster.misc;

import android.content.Context;
import android.content.Intent;

import jp.co.ixnerex.toaster.download.activity.StorageSelectActivity;

/**
 * 保存先を選ぶ画面の Intent
 */
public final class StorageSelectIntents {
  public static Intent createIntent(Context context) {
    return new Intent(context, StorageSelectActivity.class);
  }
}
