/*
 * Sets a fixed String as the text of the TextView it is applied to. FolderRowBinder builds one for
 * each folder title.
 */
package jp.co.ixnerex.toaster.content;

import android.widget.TextView;

import scala.ap;

public final class TextSetter extends scala.e.f implements ap {

  /** 設定するテキスト。 */
  private final String text;

  public TextSetter(String t) {
    text = t;
  }

  @Override
  public final Object apply(Object v1) {
    ((TextView) v1).setText(text);
    return scala.e.x.a;
  }
}
