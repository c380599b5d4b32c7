/*
 * Function that turns the stored portal name string set into the list form that getDefaultPortals
 * returns.
 */
package jp.co.ixnerex.toaster.model;

import java.util.Set;

import scala.ap;
import scala.collection.cm;

public final class SetToList extends scala.e.f implements ap {
  @Override
  public final Object apply(Object o) {
    Set set = (Set) o;
    return ((cm) scala.collection.a.c.a(set).a()).O_();
  }
}
