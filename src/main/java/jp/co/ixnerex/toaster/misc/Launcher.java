/*
 * Holds one activity class and starts it with an explicit intent built against the caller's
 * context; subclasses reuse the same final class field.
 */
package jp.co.ixnerex.toaster.misc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts one activity class, the screen that NavigationResolver picks.
 */
public class Launcher {
  public final Class<? extends Activity> activityClass;

  public Launcher(Class<? extends Activity> activityClass) {
    this.activityClass = activityClass;
  }

  public final void launch(Context context) {
    context.startActivity(new Intent(context, this.activityClass));
  }
}
