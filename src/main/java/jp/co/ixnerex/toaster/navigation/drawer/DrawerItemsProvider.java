/*
 * Builds the ordered list of drawer entries from the app configuration. The settings, news,
 * content, downloads and account entries are each added only when their config flag allows. The
 * content block either collapses to one icon entry or expands into a titled group with one row per
 * loaded source.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import android.content.Context;

import jp.co.ixnerex.toaster.content.CreateTabThunk;
import jp.co.ixnerex.toaster.content.LibraryTab;
import jp.co.ixnerex.toaster.content.TabRegistry;
import jp.co.ixnerex.toaster.model.AppConfig;
import jp.co.ixnerex.toaster.model.Ranges;
import jp.co.ixnerex.toaster.model.Source;
import jp.co.ixnerex.toaster.model.SourceLoader;

import scala.aa;
import scala.ab;
import scala.ag;
import scala.ah;
import scala.ap;
import scala.aw;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.c.f;
import scala.collection.c.g;
import scala.collection.cm;
import scala.collection.immutable.x;

public final class DrawerItemsProvider implements ap {
	public static DrawerItemsProvider MODULE$ = null;

	static {
		new DrawerItemsProvider();
	}

	private DrawerItemsProvider() {
		MODULE$ = this;
	}

	/**
	 * emptyOption and emptyBadge return the same shared aa.MODULE$ value, which element
	 * constructors use for absent data and absent drawables.
	 */
	public static ab<Object> emptyOption() {
		return (ab<Object>) (ab) aa.MODULE$;
	}
	
	public static ab<Object> emptyBadge() {
		return (ab<Object>) (ab) aa.MODULE$;
	}
	
	public static scala.collection.ab<DrawerListElement> buildDrawerItems(Context context) {
		f buffer = (f) g.MODULE$.a(x.MODULE$);

		AppConfig.AppTraits config = AppConfig.getConfig();
		DrawerListElement.DrawerSources modules = DrawerListElement.DrawerSources.MODULE$;

		if (!config.getBrowserUrlMissing()) {
			buffer.f(buildItem(modules.prefs, context));
		}
		
		if (config.getFeedUrlSet()) {
            buffer.f(buildItem(modules.newsStore, context));
		}
		
		// Both the content entries and the downloads entry are skipped when the app is configured
		// as downloadless.
		if (!config.getDownloadless()) {
			bk sources = SourceLoader.loadSources(context);
			DrawerListElement item;
			// With at most one source, a single primary icon entry stands for all content. With
			// three sources, for example, the list gets a titled separator, an all-content
			// secondary row and three per-source rows, then an empty separator in the slot the
			// icon entry would have taken.
			if (sources.g() <= 1) {
				item = buildItem(modules.contentStore, context);
			} else {
				buffer.f(DrawerListElement.DrawerSeparatorFactory.createTitled(modules.contentStore.titleResId, context));
				buffer.f(DrawerListElement.DrawerDataElementFactory.create(modules.contentStore, modules.contentStore.allTitleResId, context));
				buffer.c((cm) sources.b(new scala.e.f() {
					@Override
					public Object apply(final Object arg) {
						final Source src = (Source) arg;
						TabRegistry registry = TabRegistry.MODULE$;
						LibraryTab tab;
						// A null source maps to the shared AllLibraryTab with a null title.
						if (src == null) {
							tab = LibraryTab.AllLibraryTab.MODULE$;
						} else {
							// The key is built from the source's path and location and is handed
							// to both tabsByKey and CreateTabThunk.
							aw key = ag.d.a(ah.c(src.getPath()), src.getRoot());
							tab = (LibraryTab) registry.tabsByKey.a(key, new CreateTabThunk(src, key));
						}
						String title = src == null ? null : src.getPath();
						return new DrawerListElement.DrawerDataElement(tab, title);
					}
				}, bl.MODULE$.a()));
				item = DrawerListElement.DrawerSeparatorFactory.createEmpty();
			}
			buffer.f(item);
			buffer.f(buildItem(modules.downloads, context));
		}
		
		if (!config.getHelpUrlsMissing()) {
			buffer.f(buildItem(modules.accountInfo, context));
		}
		
		return buffer.B_();
	}

	/**
	 * The section's range supplies both resources: getFirst() is passed as the title string id and
	 * count() as the icon drawable id.
	 */
	private static DrawerListElement.DrawerIconElement buildItem(Ranges.IndexRange section, Context context) {
		return DrawerListElement.DrawerIconElementFactory.createIconItem(section,
			section.getFirst(), section.count(), context);
	}
}
