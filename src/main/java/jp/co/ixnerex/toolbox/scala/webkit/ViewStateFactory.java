/*
 * Builds a ViewState from a URL string; getMappedUrls passes one to getUrls().a.
 */
package jp.co.ixnerex.toolbox.scala.webkit;

import scala.ap;
import scala.e.f;

public final class ViewStateFactory extends f implements ap {
  @Override
  public final Object apply(Object _v1) {
    String url = (String) _v1;
    return new ViewState(url);
  }
}
