/*
 * Function that parses a parameter string into an Android Uri with Uri.parse.
 */
package jp.co.ixnerex.toaster.misc;

import android.net.Uri;

import scala.ap;
import scala.e.f;

public final class UriParser extends f implements ap {
  @Override
  public final Object apply(Object v1) {
    return apply((String) v1);
  }
  
  private Uri apply(String uri) {
    return Uri.parse(uri);
  }
}
