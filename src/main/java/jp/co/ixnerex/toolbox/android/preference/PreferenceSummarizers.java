package jp.co.ixnerex.toolbox.android.preference;

import android.preference.Preference;
import android.preference.PreferenceGroup;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.preference.PreferenceLookupByKeys;
import jp.co.ixnerex.toolbox.preference.PreferenceSummarizer;
import jp.co.ixnerex.toolbox.preference.ResourceTitles;

import scala.Function0;
import scala.collection.bk;
import scala.d.i;

public final class PreferenceSummarizers {
  public static PreferenceSummarizers MODULE$ = null;

  static {
    new PreferenceSummarizers();
  }

  private PreferenceSummarizers() {
    MODULE$ = this;
  }

  /**
   * A summarizer for the preferences of group whose keys are the strings keyIds name, keeping
   * those of the tagged type; each summary is what summaryProvider gives.
   */
  public static <A extends Preference> PreferenceSummarizer<A> create(PreferenceGroup group, bk keyIds, i<A> tag,
      ComponentLookup evidence, PreferenceSummarizer.SummaryProvider<A> summaryProvider) {
    PreferenceSummarizer.GroupWrappers.GroupWrapper wrapper = PreferenceSummarizer.GroupWrappers.GroupWrapperFactory$.wrap(group);
    Function0 preferences = new PreferenceLookupByKeys(wrapper, new ResourceTitles(wrapper, keyIds), tag, evidence);
    return new PreferenceSummarizer<A>(preferences, summaryProvider);
  }
}
