/*
 * Adapts a four-argument item click callback: it takes the AdapterView and the position from the
 * boxed arguments and passes them to handler.a.
 */
package jp.co.ixnerex.toolbox.scala.widget;

import android.widget.AdapterView;

import scala.ap;
import scala.e.q;
import scala.e.x;
import scala.e.y;
import scala.u;

public final class ItemClickHandler extends q implements ap {
  private final u handler;

  public ItemClickHandler(u handler) {
    super();
    this.handler = handler;
  }

  @Override
  public final Object a(Object arg1, Object arg2, Object arg3, Object arg4) {
    AdapterView adapter = (AdapterView) arg1;
    // The position arrives boxed as the third argument, matching ItemClickListeners, which boxes
    // it with Integer.valueOf; y.e yields the int.
    int position = y.e(arg3);
    y.f(arg4);
    handler.a(adapter, position);
    return x.a;
  }
}
