/*
 * Defines the sort options for content lists, and how they are found and read from preferences.
 * Each SortOption carries a menu id and a persistent name, registers itself when constructed, and
 * reports SortOptionRegistry as its outer AutoEntry. SortOptionRegistry holds the options in
 * sortOptions. Its MenuIdLookup and NameLookup search them through BroadcasterHelper.observersOf.
 * SortPreferences reads the stored name under preference_key_library_sort_by and resolves it by
 * name, passing SortPreferencesDefault. SortOptionComparators returns an option's ordering as a
 * Comparator.
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Comparator;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toolbox.scala.utility.AutoEntry;
import jp.co.ixnerex.toolbox.message.BroadcasterHelper;
import jp.co.ixnerex.toolbox.scala.utility.ValueSupport;
import scala.ap;
import scala.collection.c.aq;

public final class SortOrder {

  /**
   * ソート順の選択肢。
   */
  public static abstract class SortOption 
    implements AutoEntry.Value {

    /** 永続化用の情報。 */
    private final String persistentName;

    /**
     * 項目の順序決定に用いる順序づけを返す。
     * @return 項目の順序決定に用いる順序づけ。
     */
    public abstract scala.c.l<ContentInfo> ordering();

    /**
     * 永続化用の情報を取得する。
     * @return 永続化用の情報。
     */
    public String persistentName() {
      return persistentName;
    }

    /**
     * 当該オブジェクトの文字列表現を返す。
     * デフォルトでは{@link #persistentName}を返す。
     * @return 当該オブジェクトの文字列表現。
     */
    @Override
    public String toString() {
      return persistentName();
    }

    /** メニューID。 */
    private final int menuId;

    /**
     * メニューIDを返す。
     * @return メニューID。
     */
    public int menuId() {
      return menuId;
    }

    public SortOption(int menuId, String persistentName) {
      this.menuId = menuId;
      this.persistentName = persistentName;

      // Registration happens after menuId and persistentName are set, so the registered option
      // already answers both. Fields that a subclass declares would not yet be set at this point.
      ValueSupport.register(this);
    }

    @Override
    public AutoEntry jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer() {
      // Every option reports the single SortOptionRegistry instance as its outer entry.
      return SortOptionRegistry.MODULE$;
    }
  }

  public static final class SortOptionComparators {
    public static SortOptionComparators MODULE$ = null;

    static {
      new SortOptionComparators();
    }

    public SortOptionComparators() {
      MODULE$ = this;
    }

    public static Comparator<ContentInfo> comparatorOf(SortOption option) {
      // This compiles only because scala.c.l is itself a Comparator, so the ordering is returned
      // as is, without a wrapper.
      return option.ordering();
    }
  }


  /**
   * ソート順メニュー項目のレジストリ。
   */
  public static final class SortOptionRegistry 
    implements AutoEntry<SortOption> {

    public static SortOptionRegistry MODULE$ = null;

    /** 登録済みのソートオプション一覧。 */
    private aq<Object> sortOptions;

    static {
      new SortOptionRegistry();
    }

    public SortOptionRegistry() {
      MODULE$ = this;
      // This runs before SortMenu.MODULE$ is read, so it comes before any option is constructed.
      BroadcasterHelper.resetObservers(this);
      // The options register when SortMenu is built, so building it here lets the first lookup
      // find them.
      SortMenu.MODULE$.getClass();
    }

    /**
     * 登録済みのソートオプション一覧を返す。
     * @return 登録済みのソートオプション一覧。
     */
    @Override
    public final aq<SortOption> observerBuffer() {
      // Casts the raw aq to aq<SortOption>. Its entries are whatever setObserverBuffer last
      // stored.
      return (aq<SortOption>) (aq) sortOptions;
    }

    /**
     * 登録済みのソートオプション一覧を設定する。
     * @param v 設定するソートオプション一覧。
     */
    @Override
    public final void setObserverBuffer(aq v) {
      sortOptions = v;
    }

    public static final class MenuIdLookup {
      public static MenuIdLookup MODULE$ = null;

      static {
        new MenuIdLookup();
      }

      public MenuIdLookup() {
        MODULE$ = this;
      }

      /**
       * Tests the registered options with MenuIdMatcher through d. The ids in use are
       * action_sort_by_date, action_sort_by_title and action_sort_by_size.
       */
      public static scala.ab<SortOption> lookupByMenuId(int menuId) {
        /** メニューIDが一致するかを判定する関数。 */
        final class MenuIdMatcher extends scala.e.f implements ap {
          private final int menuId;

          public MenuIdMatcher(int menuId) {
            this.menuId = menuId;
          }

          @Override
          public final Object apply(Object v1) {
            // The comparison is on the int id only, not on option identity.
            return ((SortOption) v1).menuId() == menuId;
          }
        }
        return BroadcasterHelper.observersOf(SortOptionRegistry.MODULE$)
            .d(new MenuIdMatcher(menuId));
      }
    }

    public static final class NameLookup {
      public static NameLookup MODULE$ = null;

      static {
        new NameLookup();
      }

      public NameLookup() {
        MODULE$ = this;
      }

      /**
       * Searches the registered options by persistentName with NameMatcher through d. For example,
       * "FileSize" matches SizeSortOption.
       */
      public static scala.ab<SortOption> lookupByName(String name) {
        /** 永続化用の名前が一致するかを判定する関数。 */
        final class NameMatcher extends scala.e.f implements ap {
          private final String name;

          public NameMatcher(String name) {
            this.name = name;
          }

          @Override
          public final Object apply(Object v1) {
            String n = ((SortOption) v1).persistentName();
            // A null name, as when nothing is stored, matches only an option whose persistentName
            // is null. None of "FileLastModified", "Name" or "FileSize" is null.
            return n == null ? name == null : n.equals(name);
          }
        }
        return BroadcasterHelper.observersOf(SortOptionRegistry.MODULE$)
            .d(new NameMatcher(name));
      }
    }
  }

  public static final class SortPreferences {
    final SharedPreferences preferences;

    final String sortKey;

    public SortPreferences(Context context) {
      preferences = PreferenceManager.getDefaultSharedPreferences(context);
      // The preference key name comes from a string resource, not from a literal.
      sortKey = context.getString(R.string.preference_key_library_sort_by);
    }

    public final SortOption readSortOption() {
      // getString uses null as its default, so an absent key reaches NameLookup as null.
      // SortPreferencesDefault is then passed to a(...).
      return SortOptionRegistry.NameLookup.lookupByName(
          preferences.getString(sortKey, null)).a(new SortPreferencesDefault());
    }
  }

  public static final class SortPreferencesFactory {
    
    public static SortPreferencesFactory MODULE$ = null;

    static {
      new SortPreferencesFactory();
    }

    public SortPreferencesFactory() {
      MODULE$ = this;
    }

    /**
     * Each call builds a new SortPreferences, which fetches the default SharedPreferences and the
     * key string again.
     */
    public static SortPreferences create(Context context) {
      return new SortPreferences(context);
    }
  }
}
