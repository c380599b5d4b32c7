/*
 * Passes the Activity class taken from the given tag on to ActivityTarget.
 */
package jp.co.ixnerex.toaster.misc;

import android.app.Activity;

import scala.ah;

public class ActivityScope<A extends Activity> extends ActivityTarget {
  public ActivityScope(scala.d.i<A> tag) {
    super((Class<? extends Activity>) ((scala.d.b<A>) ah.b(tag)).b());
  }
}
