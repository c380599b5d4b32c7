/*
 * Predicate that is true when a candidate string equals a portal page's title, with two nulls
 * counting as equal; PortalPages uses it to match default portal names.
 */
package jp.co.ixnerex.toaster.model;

import scala.ap;

public final class NameMatcher extends scala.e.f<Object, Object> implements ap {
  private final PortalPages.PortalPage target$1;

  public NameMatcher(PortalPages.PortalPage target$1) {

    this.target$1 = target$1;

  }

  @Override
  public final Object apply(Object other) {
    String title = this.target$1.title;
    return title == null ? other == null : title.equals(other);
  }

}
