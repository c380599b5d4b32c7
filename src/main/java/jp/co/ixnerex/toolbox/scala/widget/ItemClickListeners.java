/*
 * Singleton factory that wraps a four-argument function F in an Android OnItemClickListener; each
 * click calls F with the adapter, the view, and the position and id boxed as Integer and Long.
 */
package jp.co.ixnerex.toolbox.scala.widget;

import android.view.View;
import android.widget.AdapterView;

import scala.x;

public final class ItemClickListeners {
  public static ItemClickListeners MODULE$;

  static {
    new ItemClickListeners();
  }

  private ItemClickListeners() {
    ItemClickListeners.MODULE$ = this;
  }

  public static AdapterView.OnItemClickListener createListener(final x<AdapterView<?>, View, Object, Object, scala.e.x> F) {
    return new AdapterView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Boxing is needed because F takes Objects; ItemClickHandler reads the position back from
        // the third argument.
        F.a(adapter, view, Integer.valueOf(position), Long.valueOf(id));
      }
    };
  }
}
