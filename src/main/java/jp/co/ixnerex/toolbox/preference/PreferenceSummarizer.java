/*
 * Keeps preference summaries in step with their values. A supplier yields the current collection
 * of preferences, a SummaryProvider turns one preference into summary text, and updateSummary
 * stores that text with setSummary. updateAllSummaries passes a SummaryUpdater to the supplied
 * collection, while the shared-preference change callback first filters the collection by key with
 * PreferenceKeyMatcher. The nested holders provide a wrapper around a PreferenceGroup that the
 * lookup classes use, and a ListPreference provider that shows the entry text of the current
 * value.
 */
package jp.co.ixnerex.toolbox.preference;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;

import scala.Function0;
import scala.Function1;
import scala.Function1$class;
import scala.Serializable;
import scala.collection.aj;
import scala.collection.bk;
import scala.collection.ck;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class PreferenceSummarizer<A extends Preference> implements SharedPreferences.OnSharedPreferenceChangeListener {
  /**
   * Invoked anew on each update, so the set of preferences is read at that moment rather than
   * fixed at construction.
   */
  private final Function0<bk<A>> preferencesSupplier;
  private final PreferenceSummarizer.SummaryProvider<A> summaryProvider;

  public PreferenceSummarizer(Function0<bk<A>> preferencesSupplier, final PreferenceSummarizer.SummaryProvider<A> summaryProvider) {
    this.preferencesSupplier = preferencesSupplier;
    this.summaryProvider = summaryProvider;
  }

  public final void updateAllSummaries() {
    final class SummaryUpdater extends AbstractFunction1 implements Serializable {
      @Override
      public final Object apply(Object o) {
        Preference preference = (Preference) o;
        PreferenceSummarizer.this.updateSummary((A) preference);
        return BoxedUnit.UNIT;
      }
    }
    ((aj) this.preferencesSupplier.apply()).a(new SummaryUpdater());
  }

  public final void updateSummary(A pref) {
    // The provider's text replaces any summary set earlier on the preference.
    pref.setSummary(this.summaryProvider.apply(pref));
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    final class ChangedSummaryUpdater extends AbstractFunction1 implements Serializable {
      @Override
      public final Object apply(Object o) {
        Preference preference = (Preference) o;
        PreferenceSummarizer.this.updateSummary((A) preference);
        return BoxedUnit.UNIT;
      }
    }
    // Only the preferences whose key matches the changed key are refreshed.
    ((ck) this.preferencesSupplier.apply()).i(new PreferenceKeyMatcher(key)).a(new ChangedSummaryUpdater());
  }

  /**
   * SummaryProvider is a Function1 from a preference to its summary text, and updateSummary passes
   * each preference to its apply.
   */
  public interface SummaryProvider<T> extends Function1<T, CharSequence> {
  }

  /**
   * Singleton holder: the static block creates one instance, and the constructor assigns MODULE$;
   * the nested factory follows the same pattern.
   */
  public static final class GroupWrappers {
    public static GroupWrappers MODULE$ = null;

    static {
      new GroupWrappers();
    }

    public GroupWrappers() {
      MODULE$ = this;
    }

    public static final class GroupWrapperFactory$ {
      public static GroupWrapperFactory$ MODULE$ = null;

      static {
        new GroupWrapperFactory$();
      }

      /**
       * Returns a new GroupWrapper on each call; instances are not reused.
       */
      public static PreferenceSummarizer.GroupWrappers.GroupWrapper wrap(PreferenceGroup group) {
        return new PreferenceSummarizer.GroupWrappers.GroupWrapper(group);
      }

      public GroupWrapperFactory$() {
        MODULE$ = this;
      }
    }

    public static final class GroupWrapper {
      /**
       * Read directly by KeyToPreference to find preferences and by ResourceTitles to obtain a
       * Context.
       */
      public final PreferenceGroup group;

      public GroupWrapper(PreferenceGroup group) {
        this.group = group;
      }
    }
  }

  /**
   * Singleton holder like GroupWrappers; MODULE$ is set when the static block runs.
   */
  public static final class ListSummaries {
    public static ListSummaries MODULE$ = null;

    static {
      new ListSummaries();
    }

    public ListSummaries() {
      MODULE$ = this;
    }

    public static final class EntryTextProvider$ implements PreferenceSummarizer.SummaryProvider<ListPreference> {
      public static EntryTextProvider$ MODULE$ = null;

      @Override
      public final CharSequence apply(ListPreference pref) {
        // The summary is the entry text for the current value, not the stored value itself.
        return pref.getEntry();
      }

      @Override
      public final void apply$mcVI$sp(int value) {
        Function1$class.f(this, value);
      }

      @Override
      public final String toString() {
        return "<function1>";
      }

      public EntryTextProvider$() {
        MODULE$ = this;
      }

      static {
        new EntryTextProvider$();
      }
    }
  }
}
