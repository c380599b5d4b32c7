/*
 * Removes one preference from the bound group: the item's i() is a string resource id, turned into
 * a key with the visitor's context and searched in the whole screen. A null item raises z.
 */
package jp.co.ixnerex.toaster.video;

import android.preference.PreferenceGroup;

import scala.ap;
import scala.aw;
import scala.z;

public final class RemovePreferenceAction extends scala.e.f
  implements ap
{
  private final PreferenceGroupVisitor visitor;
  private final PreferenceGroup group;

  public RemovePreferenceAction(PreferenceGroupVisitor visitor, PreferenceGroup group)
  {
    this.visitor = visitor; this.group = group;
  }

  public final Object apply(Object v1) { aw item = (aw)v1;if (item == null)
      throw new z(item);
    int id = item.i();
    return this.group.removePreference(VideoPreferences.findPreferenceByKeyId(id, this.visitor.screen, this.visitor.context));
  }
}
