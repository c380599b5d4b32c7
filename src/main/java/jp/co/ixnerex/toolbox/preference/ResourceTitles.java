/*
 * Deferred function that, each time it is applied, reads the Context of the wrapped
 * PreferenceGroup and maps the held resource ids to strings with ResourceStringLookup, building
 * the result with bl.MODULE$.a().
 */
package jp.co.ixnerex.toolbox.preference;

import android.content.Context;

import scala.Serializable;
import scala.collection.bk;
import scala.collection.bl;
import scala.runtime.AbstractFunction0;

public final class ResourceTitles extends AbstractFunction0<bk<String>> implements Serializable {
  private final PreferenceSummarizer.GroupWrappers.GroupWrapper wrapper;
  private final bk resourceIds;

  public ResourceTitles(PreferenceSummarizer.GroupWrappers.GroupWrapper wrapper, bk resourceIds) {
    super();
    this.wrapper = wrapper;
    this.resourceIds = resourceIds;
  }

  @Override
  public final bk<String> apply() {
    // The Context is fetched on each apply rather than at construction, so it is the group's
    // context at that moment.
    Context context = this.wrapper.group.getContext();
    return (bk)this.resourceIds.b(new ResourceStringLookup(context), bl.MODULE$.a());
  }
}
