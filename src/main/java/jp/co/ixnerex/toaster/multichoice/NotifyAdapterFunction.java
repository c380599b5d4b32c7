/*
 * Casts its argument to BaseAdapter and calls notifyDataSetChanged; any other argument type throws
 * ClassCastException.
 */
package jp.co.ixnerex.toaster.multichoice;

import android.widget.BaseAdapter;

import scala.ap;
import scala.e.f;
import scala.e.x;

public final class NotifyAdapterFunction extends f implements ap {
  @Override
  public final Object apply(Object v1) {
    ((BaseAdapter) v1).notifyDataSetChanged();
    return x.a;
  }
}
