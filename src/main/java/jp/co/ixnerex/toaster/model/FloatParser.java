/*
 * Function that turns the optional priority string of a portal page array into a float for
 * PortalPageReader.
 */
package jp.co.ixnerex.toaster.model;

import scala.ah;
import scala.ap;
import scala.collection.immutable.an;

public final class FloatParser extends scala.e.f implements ap {
  @Override
  public final Object apply(Object o) {
    String s = (String) o;
    an text = new an(ah.a(s));
    return text.toFloat();
  }
}
