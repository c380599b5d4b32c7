/*
 * Removes unsupported preferences from one PreferenceGroup: items pass NonNullFilter, then
 * NotDisabledFilter, and RemovePreferenceAction runs on each survivor with this group. screen and
 * context are public because RemovePreferenceAction reads them to resolve keys.
 */
package jp.co.ixnerex.toaster.video;

import android.content.Context;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;

import scala.ap;
import scala.collection.bk;
import scala.e.x;

public final class PreferenceGroupVisitor extends scala.e.f implements ap
{
  public final PreferenceScreen screen;
  public final Context context;
  private final bk items;

  public PreferenceGroupVisitor(PreferenceScreen screen, Context context, bk items)
  {
    this.screen = screen; this.context = context; this.items = items;
  }

  public final Object apply(Object v1) { PreferenceGroup group = (PreferenceGroup)v1;
    this.items.i(new NonNullFilter()).i(new NotDisabledFilter()).a(new RemovePreferenceAction(this, group)); return x.a;
  }
}
