/*
 * Predicate over list positions: apply unboxes its argument to an int and answers whether that row
 * of the host's list view is checked. The throw null makes a missing host fail at construction
 * with NullPointerException.
 */
package jp.co.ixnerex.toaster.multichoice;

import scala.ap;
import scala.e.m;
import scala.e.y;

public final class ListItemCheckedFunction extends m implements ap {
  private final MultiChoiceHost host;

  public ListItemCheckedFunction(MultiChoiceHost host) {
    if (host == null) {
      throw null;
    }
    this.host = host;
  }

  @Override
  public final Object apply(Object v1) {
    return apply$mcZI$sp(y.e(v1));
  }

  @Override
  public final boolean apply$mcZI$sp(int arg1) {
    return host.listView().isItemChecked(arg1);
  }
}
