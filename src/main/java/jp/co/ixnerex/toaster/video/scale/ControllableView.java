/*
 * Contract for a video view that joins VideoSurface and VideoControl and adds gestures, menu
 * binding and scale-type control. MenuItemSelector looks up changes by menu item id through
 * scaleTypeChanges, and ScaleTypeUpdater applies a type only when isScalable is true.
 */
package jp.co.ixnerex.toaster.video.scale;

import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;

import scala.ad;
import scala.e.x;

public interface ControllableView extends VideoSurface, VideoControl {
	
	
	/**
	 * スクリーンに対するジェスチャ・コールバックを設定する
	 */
	void setGestureListener(GestureDetector.SimpleOnGestureListener listener);
	
	/**
	 * Keyed by menu item id; MenuItemSelector lifts it and applies it to item.getItemId().
	 */
	ad<Object, x> scaleTypeChanges();
	
	
	/**
	 * メニューをバインドする
	 */
	void bindMenu(Menu menu);
	
	/**
	 * 拡大縮小、または拡大合わせタイプを設定する
	 */
	public void setScaleType(ScaleType scaleType);
	
	/**
	 * 拡大縮小を行うかどうかを返す
	 */
	public boolean isScalable();
	
	
	/**
	 * 画面をリフレッシュする
	 */
	public void refresh();
	
	/**
	 * 自身が持っている必要があるスケールタイプを返す
	 */
	@Override
	public ScaleType getScaleType();
	
	public ScaleType currentScaleType();
	
	/**
	 * ScaleTypeStream.from casts these callbacks to PlayerActivity, so callbacks passed there must
	 * be that activity.
	 */
	public static interface MenuCallbacks{
		public boolean prepareMenu(Menu menu);
		public boolean onMenuItemSelected(MenuItem item);
	}
}
