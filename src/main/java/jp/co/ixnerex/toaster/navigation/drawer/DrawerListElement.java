/*
 * Models one drawer row as an immutable value made of an item type, a title, optional data and an
 * optional drawable, with value-style equality over those four fields. Subclasses fix the item
 * type. Title rows use the section layout with no data or icon, icon rows use the primary layout
 * with a section and a drawable, and data rows use the secondary layout with a section and no
 * icon. Small factory singletons resolve string resources through a Context, and DrawerSources
 * gathers the module singletons the provider builds entries from.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import android.content.Context;

import jp.co.ixnerex.toaster.browser.BrowserSection;
import jp.co.ixnerex.toaster.section.AppSection;
import jp.co.ixnerex.toaster.content.LibraryTab;
import jp.co.ixnerex.toaster.download.activity.DownloadSection;
import jp.co.ixnerex.toaster.model.ModuleRegistry;
import jp.co.ixnerex.toaster.news.ui.NewsTab;
import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.aa;
import scala.ab;
import scala.ad;
import scala.ai;
import scala.ap;
import scala.aq;
import scala.collection.aw;
import scala.e.al;

public class DrawerListElement implements ai, ap {
    final DrawerAdapter.DrawerItemType itemType;
    final String title;
    /**
     * Holds the row's Section when one is present; it is read through getDataKey, equals and a(2).
     */
    private final ab<Object> dataOption;            // Sections.Section
    /**
     * Holds the icon's drawable resource id when one is present; DrawerTextBinder falls back to 0
     * when it is empty.
     */
    final ab<Object> drawableOption;     // @DrawableRes

    public DrawerListElement(DrawerAdapter.DrawerItemType itemType, String title,
                             ab<Object> dataOption, ab<Object> drawableOption) {
        this.itemType = itemType;
        this.title = title;
        this.dataOption = dataOption;
        this.drawableOption = drawableOption;
    }

    /**
     * The data is stored untyped, so the matcher narrows it: a Section value passes through and
     * anything else is not matched. An empty option returns the shared aa.MODULE$ value before the
     * matcher runs.
     */
    public final ab<Section> getDataKey() {
        ab<Object> dataOption = this.dataOption;
        ad matcher = new DrawerPartialMatcher();
        if (dataOption.d()) {
            return (ab<Section>) (ab) aa.MODULE$;
        }
        return (ab) matcher.lift().apply(dataOption.e());
    }

    @Override
    public String P_() {
        return "DrawerListElement";
    }

    @Override
    public int N_() {
        // This count must match the cases a(n) handles: the four fields are indexed in constructor
        // order, and any other index throws IndexOutOfBoundsException.
        return 4;
    }

    @Override
    public Object a(int n) {
        switch (n) {
        case 0:
            return itemType;
        case 1:
            return title;
        case 2:
            return dataOption;
        case 3:
            return drawableOption;
        default:
            throw new IndexOutOfBoundsException(String.valueOf(n));
        }
    }

    @Override
    public aw<Object> c() {
        return al.c(this);
    }

    @Override
    public boolean a_(Object o) {
        // Accepts any DrawerListElement, subclasses included.
        return o instanceof DrawerListElement;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // Comparison uses instanceof and only the four base fields, so the subclass itself
            // does not matter. The subclasses' extra section field is left out, though it mirrors
            // the value wrapped in dataOption.
            if (obj instanceof DrawerListElement) {
                DrawerListElement that = (DrawerListElement) obj;
                if (this.itemType == null ? that.itemType == null : this.itemType.equals(that.itemType)) {
                if (this.title == null ? that.title == null : this.title.equals(that.title)) {
                if (this.dataOption == null ? that.dataOption == null : this.dataOption.equals(that.dataOption)) {
                if (this.drawableOption == null ? that.drawableOption == null : this.drawableOption.equals(that.drawableOption)) {
                    return true;
                }}}}
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        return al.b(this);
    }

    @Override
    public String toString() {
        return al.a(this);
    }

    /**
     * Static initialisation reads the module singletons from ModuleRegistry once. The provider's
     * buildItem treats each one as a range whose first value and count become the title and icon
     * resource ids.
     */
    public static final class DrawerSources {
        public static DrawerSources MODULE$ = null;
        final BrowserSection prefs;
        final NewsTab newsStore;
        final DownloadSection downloads;
        final LibraryTab.AllLibraryTab contentStore;
        final AppSection accountInfo;

        static {
            new DrawerSources();
        }

        public DrawerSources() {
            MODULE$ = this;
            prefs = ModuleRegistry.MODULE$.settingsModule;
            newsStore = ModuleRegistry.MODULE$.newsModule;
            downloads = ModuleRegistry.MODULE$.downloadModule;
            contentStore = LibraryTab.AllLibraryTab.MODULE$;
            accountInfo = ModuleRegistry.MODULE$.appModule;
        }
    }

    public static final class DrawerIconElementFactory implements ap {
        public static DrawerIconElementFactory MODULE$ = null;

        static {
            new DrawerIconElementFactory();
        }

        public DrawerIconElementFactory() {
            MODULE$ = this;
        }

        /**
         * Resolves titleRes to text immediately, while iconRes stays a resource id for binding
         * later.
         */
        public static DrawerIconElement createIconItem(Section section,
                int titleRes, int iconRes, Context context) {
            return new DrawerIconElement(section, context.getString(titleRes), iconRes);
        }
    }

    public static final class DrawerDataElementFactory implements ap {
        public static DrawerDataElementFactory MODULE$ = null;

        static {
            new DrawerDataElementFactory();
        }

        public DrawerDataElementFactory() {
            MODULE$ = this;
        }

        public static DrawerDataElement create(Section section,
                int titleRes, Context context) {
            return new DrawerDataElement(section, context.getString(titleRes));
        }
    }

    public static final class DrawerSeparatorFactory implements ap {
        public static DrawerSeparatorFactory MODULE$ = null;

        static {
            new DrawerSeparatorFactory();
        }

        public DrawerSeparatorFactory() {
            MODULE$ = this;
        }

        /**
         * An empty-titled section row, which the provider uses to close a multi-source content
         * group.
         */
        public static DrawerTitleElement createEmpty() {
            return new DrawerTitleElement("");
        }

        public static DrawerTitleElement createTitled(int titleRes, Context context) {
            return new DrawerTitleElement(context.getString(titleRes));
        }
    }

    public static final class DrawerTitleElement extends DrawerListElement {
        public DrawerTitleElement(String title) {
            // Title rows carry no data and no icon, so the binder shows text with no drawable.
            super(DrawerAdapter.DrawerItemTypes.SectionItemType.MODULE$, title, DrawerItemsProvider.emptyOption(), DrawerItemsProvider.emptyBadge());
        }
    }

    public static final class DrawerIconElement extends DrawerListElement {
        private final Section section;

        public DrawerIconElement(Section section, String title, int drawableRes) {
            super(DrawerAdapter.DrawerItemTypes.PrimaryItemType.MODULE$, title, new aq<>(section), new aq<>(drawableRes));
            this.section = section;
        }
    }

    public static final class DrawerDataElement extends DrawerListElement {
        private final Section section;

        public DrawerDataElement(Section section, String title) {
            super(DrawerAdapter.DrawerItemTypes.SecondaryItemType.MODULE$, title, new aq<>(section), DrawerItemsProvider.emptyBadge());
            this.section = section;
        }
    }
}
