/*
 * Deferred lookup: when applied, it takes the collection that keySource produces, maps each key
 * through KeyToPreference, and builds the result with bl.MODULE$.a(). The wrapper supplies the
 * group that is searched, and PreferenceValueMapper reads keys when it maps a preference that was
 * found.
 */
package jp.co.ixnerex.toolbox.preference;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;

import scala.Function0;
import scala.Serializable;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.ck;
import scala.d.i;
import scala.runtime.AbstractFunction0;

public final class PreferenceLookupByKeys extends AbstractFunction0<bk<Object>> implements Serializable {
  final PreferenceSummarizer.GroupWrappers.GroupWrapper wrapper;
  private final Function0 keySource;
  public final i keys;
  public final ComponentLookup preferenceFinder;

  public PreferenceLookupByKeys(PreferenceSummarizer.GroupWrappers.GroupWrapper wrapper, Function0 keySource, i keys, ComponentLookup preferenceFinder) {
    super();
    this.wrapper = wrapper;
    this.keySource = keySource;
    this.keys = keys;
    this.preferenceFinder = preferenceFinder;
  }

  @Override
  public final bk<Object> apply() {
    // keySource is called again on each apply, so the keys are not cached. Its result must be a ck
    // or the cast fails.
    return (bk)((ck)this.keySource.apply()).c(new KeyToPreference(this), bl.MODULE$.a());
  }
}
