/*
 * Builds the help menu entries from the app's string resources. Ten fixed menu ids are paired with
 * the help_titles array, that result is paired with the help_urls array, and EntryBuilder turns
 * each ((id, title), url) value into an (id, title, url) triple wrapped in HelpItems. Nothing is
 * cached, so each call reads both resource arrays again.
 */
package jp.co.ixnerex.toaster.browser;

import android.content.res.Resources;

import jp.co.ixnerex.toaster.ResourceIds;

import scala.ah;
import scala.ap;
import scala.aw;
import scala.az;
import scala.collection.aj;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.ck;
import scala.z;

/**
 * ヘルプアイテムを生成するためのプログラム
 */
public final class HelpItemsLoader {
	/**
	 * Set by the private constructor when the static initializer runs; loadHelpItems is static and
	 * does not read it.
	 */
	public static HelpItemsLoader MODULE$ = null;

	static {
		new HelpItemsLoader();
	}

	private HelpItemsLoader() {
		MODULE$ = this;
	}

	/**
	 * アプリの有する文字列リソースからヘルプアイテムを取得する。
	 */
	public static HelpItems loadHelpItems(final Resources res) {
		// Position n of help_titles and help_urls belongs to action_help_n, so reordering these
		// ids moves titles and URLs onto other menu items.
		final aj names = (aj) bl.MODULE$.a(
				ah.a(new int[] {
						ResourceIds.id.action_help_0,
						ResourceIds.id.action_help_1,
						ResourceIds.id.action_help_2,
						ResourceIds.id.action_help_3,
						ResourceIds.id.action_help_4,
						ResourceIds.id.action_help_5,
						ResourceIds.id.action_help_6,
						ResourceIds.id.action_help_7,
						ResourceIds.id.action_help_8,
						ResourceIds.id.action_help_9 }));

		final aj base = (aj) names.a(
				(scala.collection.n) ah.a(
					(Object[]) res.getStringArray(ResourceIds.array.help_titles)),
					(scala.collection.b.a_2) bl.MODULE$.a());

		// ((ID, タイトル), URL) の組を (ID, タイトル, URL) に変換する
		final class EntryBuilder extends scala.e.f implements ap {
			@Override
			public final Object apply(Object o) {
				// The value is cast to aw first; a null pair skips both branches and ends at the
				// throw below.
				final aw pair = (aw) o;
				if (pair != null) {
					final aw entry = (aw) pair.d();
					final String url = (String) pair.e();
					if (entry != null) {
						final int id = entry.g();
						final String title = (String) entry.e();
						return new az<>(id, title, url);
					}
				}
				// Reached when the outer pair or its inner (id, title) value is null; the
				// offending pair travels with the z instance.
				throw new z(pair);
			}
		}

		// The URL array is combined with base the same way the titles were combined with names,
		// and b applies EntryBuilder to produce the triples.
		final bk entries = (bk) ((ck) base.a(
			(scala.collection.n) ah.a(
				(Object[]) res.getStringArray(ResourceIds.array.help_urls)),
				(scala.collection.b.a_2) bl.MODULE$.a()))
					.b(new EntryBuilder(), bl.MODULE$.a());

		// Entries keep the id order listed above, so the first entry is action_help_0's.
		return new HelpItems(entries);
	}
}
