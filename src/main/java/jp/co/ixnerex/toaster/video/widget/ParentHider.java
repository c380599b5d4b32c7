/*
 * Callback taking an ImageButton. It passes the button's parent, from getParent(), through
 * DialogRegistry and castTo(LinearLayout class) to a LayoutHider.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;

import scala.ap;
import scala.e.f;
import scala.e.x;

public final class ParentHider extends f implements ap {

  // ボタンを含む LinearLayout を隠す
  @Override
  public final Object apply(Object button) {
    ComponentLookup.lookup();
    DialogRegistry
      .of(((ImageButton) button).getParent())
      .castTo(scala.d.l.a(LinearLayout.class))
      .g(new LayoutHider());
    return x.a;
  }
}
