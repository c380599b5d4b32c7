/*
 * Task that ContentAdapter.getView starts on a thumbnail cache miss, given the thumbnail view
 * already tagged with the row position. doInBackground1 loads the item's bitmap through the
 * adapter's shared DummyThumbnail. It then builds a drawable with the shared ThumbnailDrawables,
 * marked by whether the item's rights are usable.
 */
package jp.co.ixnerex.toaster.content;

import android.graphics.Bitmap;
import android.widget.ImageView;

import jp.co.ixnerex.toaster.model.ThumbnailLoader.DummyThumbnail;

final class ThumbnailLoadTask extends ThumbnailTask {
	final ContentAdapter adapter;

	ThumbnailLoadTask(ContentAdapter adapter, ImageView imageView) {
		super(imageView);
		this.adapter = adapter;
	}

	@Override
	public final android.graphics.drawable.Drawable doInBackground1(ContentItem object) {
		ContentItem localContentItem = (ContentItem) object;
		ThumbnailDrawables localThumbnailDrawables = adapter
				.getThumbnailRenderer();
		DummyThumbnail localDummyThumbnail = adapter
				.getBitmapCache();
		Bitmap localBitmap = localDummyThumbnail
				.loadForContent(localContentItem);
		boolean bool = localContentItem.isDrmValid();
		return localThumbnailDrawables.createStateDrawable(localBitmap, bool);
	}
}
