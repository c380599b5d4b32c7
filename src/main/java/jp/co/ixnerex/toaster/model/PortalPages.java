/*
 * Builds the browser's portal page list from resources and filters it by the default portal names.
 * loadPortalPages reads each id in the portalPageItems array and turns it into a PortalPage
 * through PortalPageReader. It keeps the pages whose title matches a name from the strategy that
 * PortalStrategyFactory picks by API level. findHighestPriority scans such a list and records the
 * index of each page that beats the one tracked so far.
 */
package jp.co.ixnerex.toaster.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toolbox.ext.content.res.ResourceWrapper;
import jp.co.ixnerex.toolbox.ext.content.res.ResourceWrapper.ResourceIdLookup;
import jp.co.ixnerex.toolbox.ext.content.res.ResourceWrapperFactory;

import scala.ab;
import scala.ah;
import scala.ap;
import scala.aq;
import scala.aw;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.c.bj;
import scala.collection.immutable.ac;
import scala.e.aa;
import scala.e.ag;
import scala.e.ak;
import scala.z;

public final class PortalPages {

  public static final class PortalPage {
    public final String title;
    public final String url;
    /**
     * Compared only through hasHigherPriority; a page without a priority in its resource array
     * carries 0.0.
     */
    final float priority;

    public PortalPage(String title, String url, float priority) {
      this.title = title;
      this.url = url;
      this.priority = priority;
    }
  }

  public static final class PortalPageLoader {
    public static PortalPageLoader MODULE$ = null;

    static {
      new PortalPageLoader();
    }

    public PortalPageLoader() {
      MODULE$ = this;
    }

    public static int findHighestPriority(bk<PortalPage> xpages) {
      // Starts at -1, which is what gets returned when no page ever passes the comparison.
      aa index = aa.a(-1);
      ag page = ag.a(scala.aa.MODULE$);
      final class BestTracker extends scala.e.f implements ap {
        private final aa index$1;
        private final ag page$1;

        public BestTracker(aa index$1, ag page$1) {

          this.index$1 = index$1;
          this.page$1 = page$1;

        }

        @Override
        public final Object apply(Object o) {
          aw entry = (aw) o;
          // A null entry throws instead of being skipped.
          if (entry == null) {
            throw new z(entry);
          }
          PortalPage candidate = (PortalPage) entry.d();
          int idx = entry.i();
          // The candidate replaces the tracked page and index only when isHigherThanAny holds
          // against the page stored so far.
          if (PortalPageLoader.isHigherThanAny(candidate, (ab) this.page$1.a)) {
            this.page$1.a = new aq<>(candidate);
            this.index$1.a = idx;
          }
          return scala.e.x.a;
        }
      }
      xpages.a_(bl.MODULE$.a()).a(new BestTracker(index, page));
      return index.a;
    }

    public static bk<PortalPage> loadPortalPages(Context ctx) {
      ac<String> defaultPortals = PortalStrategyFactory.createStrategy(ctx).getDefaultPortals();
      Log.e("hogehoge", new bj().f("package name").f(ctx.getPackageName()).toString());
      Resources res = ctx.getResources();
      ResourceWrapper wrapper = ResourceWrapperFactory.wrap(res);
      int itemsId = ResourceIds.array.portalPageItems;
      // Each entry is read as the id of a string array, which PortalPageReader later loads.
      TypedArray array = wrapper.resources.obtainTypedArray(itemsId);
      bk itemIds = (scala.collection.immutable.j) ak.a(array.length())
          .b(new ResourceIdLookup(array), scala.collection.immutable.k.MODULE$.a());
      // Recycled right after the ids are extracted; the TypedArray must not be read after this
      // call.
      array.recycle();
      final class MatchingDefault extends scala.e.f implements ap {
        private final ac defaults$1;

        public MatchingDefault(ac defaults$1) {

          this.defaults$1 = defaults$1;

        }

        @Override
        public final Object apply(Object o) {
          PortalPage page = (PortalPage) o;
          // Checks the default portal names against this page's title with NameMatcher.
          return this.defaults$1.c(new NameMatcher(page));
        }
      }
      return (bk) ((bk) itemIds.b(new PortalPageReader(res), bl.MODULE$.a())).h(new MatchingDefault(defaultPortals));
    }

    public static boolean hasHigherPriority(PortalPage lhs, PortalPage rhs) {
      // Strictly greater, so equal priorities never count as higher: 2.0 against 2.0 is false,
      // while 2.5 against 2.0 is true.
      return lhs.priority > rhs.priority;
    }

    public static boolean isHigherThanAny(PortalPage xpage, ab<PortalPage> xpages) {
      final class HigherThan extends scala.e.f implements ap {
        private final PortalPage candidate$1;

        public HigherThan(PortalPage candidate$1) {

          this.candidate$1 = candidate$1;

        }

        @Override
        public final Object apply(Object o) {
          PortalPage other = (PortalPage) o;
          return PortalPageLoader.hasHigherPriority(this.candidate$1, other);
        }
      }
      return xpages.f(new HigherThan(xpage));
    }
  }

  public static final class PortalStrategyFactory {
    public static PortalStrategyFactory MODULE$ = null;

    static {
      new PortalStrategyFactory();
    }

    public PortalStrategyFactory() {
      MODULE$ = this;
    }

    // string sets in preferences need API level 11
    public static DefaultPortalStrategy createStrategy(Context ctx) {
      // Below API level 11 only the fixed resource defaults are used; from 11 on, the stored
      // string set is read, with the resource defaults as fallback.
      if (Build.VERSION.SDK_INT < 11) {
        return new DefaultPortalStrategy(ctx);
      }
      return new PreferencePortalStrategy(ctx);
    }
  }

  public static class DefaultPortalStrategy {
    final Context context;

    public DefaultPortalStrategy(Context context) {

      this.context = context;

    }

    /**
     * Returns the names in the prefPortalPage_defaultValue string array resource;
     * PreferencePortalStrategy also falls back to this.
     */
    public ac<String> getDefaultPortals() {
      return ah.b((Object[]) this.context.getResources()
          .getStringArray(ResourceIds.array.prefPortalPage_defaultValue)).O_();
    }
  }

  public static final class PreferencePortalStrategy extends DefaultPortalStrategy {
    public PreferencePortalStrategy(Context context) {
      super(context);
    }

    @Override
    public final ac<String> getDefaultPortals() {
      // The portals preference holds a string set. When it is absent, BaseDefaults supplies the
      // resource array instead; when it is present, SetToList turns the stored set into a list.
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
      String key = this.context.getString(ResourceIds.string.preference_key_browser_portals);
      return (ac<String>) scala.ac.a(prefs.getStringSet(key, null)).a(new SetToList()).a(new BaseDefaults());
    }

    /**
     * Gives the inner BaseDefaults the resource-array defaults without going through this class's
     * overriding getDefaultPortals.
     */
    public final ac getBaseDefaults() {
      return super.getDefaultPortals();
    }

    private final class BaseDefaults extends scala.e.a_2 implements ap {
      @Override
      public final Object apply() {
        return PreferencePortalStrategy.this.getBaseDefaults();
      }

    }
  }
}
