/*
 * Function that turns a string-array resource id into a PortalPage, logging the id at trace level
 * first.
 */
package jp.co.ixnerex.toaster.model;

import android.content.res.Resources;

import jp.co.ixnerex.toolbox.log.Logger;

import scala.ab;
import scala.ah;
import scala.ap;
import scala.collection.c.bj;
import scala.e.y;

public final class PortalPageReader extends scala.e.f implements ap {
  private final Resources resources$1;

  public PortalPageReader(Resources resources$1) {

    this.resources$1 = resources$1;

  }

  // Reads a page from a string array of title, url and an optional priority.
  @Override
  public final Object apply(Object o) {
    int id = y.e(o);
    Resources res = this.resources$1;
    Logger.of("PageItem", PortalPages.PortalPageLoader.MODULE$).trace(new bj().f("id=").f(Integer.valueOf(id)).toString());
    String[] items = res.getStringArray(id);
    // If a third element exists, FloatParser parses it; otherwise ZeroScore supplies 0.0. For
    // example, {"A", "B", "2.5"} gives priority 2.5 and {"A", "B"} gives 0.0. An array with fewer
    // than two elements makes items[1] throw.
    float priority = y.g(((ab) ah.a((Object[]) items).lift().apply(2)).a(new FloatParser()).a(new ZeroScore()));
    return new PortalPages.PortalPage(items[0], items[1], priority);
  }

}
