/*
 * Marks the row at a given position of the host's list view as checked; apply unboxes its argument
 * and forwards to the int form, and selectAll runs it over every position.
 */
package jp.co.ixnerex.toaster.multichoice;

import scala.ap;
import scala.e.k;
import scala.e.x;
import scala.e.y;

public final class SetItemCheckedFunction extends k implements ap {
  private final MultiChoiceHost host;

  public SetItemCheckedFunction(MultiChoiceHost host) {
    // throw null raises NullPointerException, so a missing host fails when the function is built
    // rather than on first use.
    if (host == null) {
      throw null;
    }
    this.host = host;
  }

  @Override
  public final Object apply(Object v1) {
    apply$mcVI$sp(y.e(v1));
    return x.a;
  }

  @Override
  public final void apply$mcVI$sp(int arg1) {
    host.listView().setItemChecked(arg1, true);
  }
}
