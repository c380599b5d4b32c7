/*
 * Writes one folder name into one TextView of the move dialog's layout. It takes an aw pair, reads
 * an int id with g() and a String title with e(), finds the TextView for that id through the held
 * ViewFinder, and sets the title with a TextSetter.
 */
package jp.co.ixnerex.toaster.content;

import android.widget.TextView;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.ui.res.ViewKey;
import jp.co.ixnerex.toolbox.view.ViewFinder;
import scala.ap;
import scala.aw;

public final class FolderRowBinder extends scala.e.f implements ap {

  /** バインディングを適用する部品のファインダ。 */
  private final ViewFinder folderView;

  public FolderRowBinder(ViewFinder view) {
    folderView = view;
  }

  @Override
  public final Object apply(Object v1) {
    aw tuple = (aw) v1;
    // A null pair throws scala.z. MoveFolderDialog runs NonNullFilter before this binder.
    if (tuple == null) {
      throw new scala.z(tuple);
    }

    int id = tuple.g();
    String title = (String) tuple.e();

    ViewFinder view = folderView;
    // The result of ComponentLookup.lookup() is discarded.
    ComponentLookup.lookup();
    ViewKey key = ViewKey.Factory.of(id);

    view.findViewByKey(key, scala.d.l.a(TextView.class))
        .g(new TextSetter(title));

    return scala.e.x.a;
  }
}
