/*
 * Receives the ImageButton found in the layout. It looks up the OnClickListener field named
 * spec.iconName on the reflected MediaController, pairs that listener with the ImageButton field
 * named spec.label (ListenerPairer), then writes and wires the button (ButtonBinder).
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;

import jp.co.ixnerex.toaster.video.widget.MediaControllerWidgets.ButtonMapping;
import jp.co.ixnerex.toolbox.reflect.ObjectReflector;

import scala.ap;
import scala.e.f;

public final class ClickBinder extends f implements ap {

  public ClickBinder(ObjectReflector<MediaController> factory, ButtonMapping spec) {
    super();
    this.factory = factory;
    this.spec = spec;
  }

  @Override
  public final Object apply(Object delegate) {
    ImageButton button = (ImageButton) delegate;
    return
      factory.field(spec.iconName, scala.d.l.a(View.OnClickListener.class))
        .asOption()
        .a(new ListenerPairer(this))
        .a(new ButtonBinder(button));
  }

  /**
   * ListenerPairer reads both fields, because it needs the same reflector and mapping.
   */
  public final ObjectReflector<MediaController> factory;
  public final ButtonMapping spec;
}
