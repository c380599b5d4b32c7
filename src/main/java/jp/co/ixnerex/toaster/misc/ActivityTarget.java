package jp.co.ixnerex.toaster.misc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;

/**
 * Launcher of one activity class that also names it as a component.
 */
public class ActivityTarget extends Launcher {
  public ActivityTarget(Class<? extends Activity> activityClass) {
    super(activityClass);
  }

  public final ComponentName builder(Context context) {
    return new ComponentName(context, activityClass);
  }
}
