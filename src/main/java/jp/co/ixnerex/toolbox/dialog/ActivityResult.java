/*
 * Sets a result code on an Activity before finishing it, so the result is in place when it closes.
 */
package jp.co.ixnerex.toolbox.dialog;

import android.app.Activity;

public final class ActivityResult {

  public static final int RESULT_CANCELED = -1;
  public static final int RESULT_OK = 1;

  public static void finishWithResult(Activity activity, int result) {
    activity.setResult(result);
    activity.finish();
  }
}
