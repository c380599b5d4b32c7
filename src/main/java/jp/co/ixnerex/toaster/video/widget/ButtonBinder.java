/*
 * Last step of binding one controller button. It takes the listener and the field accessor that
 * ListenerPairer built, writes the layout's button into that field on the accessor's target,
 * attaches the listener, and returns the button. Any failure, including checked reflection
 * exceptions, leaves unwrapped.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.View;
import android.widget.ImageButton;

import jp.co.ixnerex.toolbox.reflect.ObjectReflector;

import scala.ap;
import scala.aw;
import scala.e.f;

public final class ButtonBinder extends f implements ap {

  public ButtonBinder(ImageButton button) {
    this.button = button;
  }

  // 取り出したボタンを元のフィールドへ書き戻し、リスナーを付ける
  @Override
  @SuppressWarnings("unchecked")
  public final Object apply(Object delegate) {
    try {
      aw<View.OnClickListener, ObjectReflector<?>.FieldAccessor<ImageButton>> pair
        = (aw<View.OnClickListener, ObjectReflector<?>.FieldAccessor<ImageButton>>) delegate;
      View.OnClickListener listener = (View.OnClickListener) pair.d();
      ObjectReflector<?>.FieldAccessor<ImageButton> iconField = (ObjectReflector<?>.FieldAccessor<ImageButton>) pair.e();
      // reflected.set can throw checked reflection exceptions, which the catch below passes on as
      // they are.
      iconField.reflected.set(iconField.outer.target, button);
      button.setOnClickListener(listener);
      return button;
    } catch (Throwable thrown) {
      // rethrow never returns normally; the throw keyword is only there to satisfy the compiler's
      // flow check.
      throw ButtonBinder.<RuntimeException>rethrow(thrown);
    }
  }

  // 検査例外を包まずにそのまま投げ直す
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased at run time, so the original Throwable is thrown; T is inferred as
    // RuntimeException, so no throws clause is needed.
    throw (T) thrown;
  }

  private final ImageButton button;
}
