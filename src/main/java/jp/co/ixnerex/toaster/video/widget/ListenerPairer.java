/*
 * Middle link of ClickBinder's chain. It takes the OnClickListener read from MediaController and
 * returns it in an aw together with the accessor for the ImageButton field named spec.label.
 * ButtonBinder unpacks that aw with d() and e().
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.View;
import android.widget.ImageButton;

import jp.co.ixnerex.toolbox.reflect.ObjectReflector;

import scala.ap;
import scala.aw;
import scala.e.f;

public final class ListenerPairer extends f implements ap {

  public ListenerPairer(ClickBinder outer) {
    this.outer = outer;
  }

  @Override
  public final Object apply(Object listener) {
    return new aw<View.OnClickListener, ObjectReflector<?>.FieldAccessor<ImageButton>>(
                       (View.OnClickListener) listener,
                       outer.factory.field(outer.spec.label, scala.d.l.a(ImageButton.class)));
  }

  private final ClickBinder outer;
}
