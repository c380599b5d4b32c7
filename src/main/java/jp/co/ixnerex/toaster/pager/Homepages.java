/*
 * Keeps an immutable map from creator id to start URL. put swaps in a new map that holds the added
 * or overwritten entry.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ah;
import scala.collection.immutable.u;
import scala.collection.immutable.x;

/**
 * Start URL of each creator, by creator id.
 */
public final class Homepages {
    public u<Object, String> store = (u) ah.MODULE$.a.a(x.MODULE$);

    public final void put(Section creator, String url) {
        store = store.a(Integer.valueOf(creator.id()), url);
    }
}
