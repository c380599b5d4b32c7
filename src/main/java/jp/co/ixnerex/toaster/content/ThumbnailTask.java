/*
 * Base for an asynchronous task that yields a Drawable for a ContentItem and, in onPostExecute,
 * sets it on the ImageView given at construction. The class is abstract, and targetView returns
 * the view that the result goes to.
 */
package jp.co.ixnerex.toaster.content;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import jp.co.ixnerex.toolbox.storage.SingleArgAsyncTask;

public abstract class ThumbnailTask 
  extends SingleArgAsyncTask<ContentItem, scala.e.x, Drawable> {

  /** 当該タスクが動作対象とする画像ビュー。 */
  private final ImageView imageView;

  public ThumbnailTask(ImageView iv) {
    super();
    imageView = iv;
  }

  /**
   * 当該タスクが動作対象とする画像ビューを返す。
   * @return 動作対象とする画像ビュー。
   */
  public ImageView targetView() {
    return imageView;
  }

  @Override
  public void onPostExecute(Drawable thumbnail)  {
    // A null thumbnail is also passed on, and setImageDrawable(null) clears the view's image.
    targetView().setImageDrawable(thumbnail);
  }
}
