/*
 * Adapts functions into Android click listeners. A function taking the clicked View is called with
 * it on every click. A no-argument action is first wrapped in ActionAdapter, which ignores the
 * View and runs the action.
 */
package jp.co.ixnerex.toolbox.view;

import android.view.View;

import scala.ap;
import scala.e.f;
import scala.e.x;
import scala.f_2;
import scala.l;

public final class ClickListeners {
  public static ClickListeners MODULE$ = null;
  static {
    new ClickListeners();
  }
  private ClickListeners() {
    MODULE$ = this;
  }

  public static View.OnClickListener clickListenerFromAction(f_2<x> action) {
    return clickListenerFromFunction(new ActionAdapter(action));
  }

  public static View.OnClickListener clickListenerFromFunction(final l<View, x> function) {
    return new View.OnClickListener() {
      public final void onClick(View view) {
        function.apply(view);
      }
    };
  }

  /**
   * Discards its argument because the action takes none, and returns x.a so that it fits the
   * l<View, x> shape that clickListenerFromFunction expects.
   */
  private static final class ActionAdapter extends f implements ap {
    private final f_2<x> action;

    public ActionAdapter(f_2<x> action) {
      this.action = action;
    }

    public Object apply(Object x1) {
      action.apply$mcV$sp();
      return x.a;
    }
  }
}
