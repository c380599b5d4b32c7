/*
 * Extends the platform MediaController with full-screen handling. Hiding the controller asks a
 * SystemUiCooperator to restore the system UI, and setting the anchor passes the anchor view and
 * the current full-screen flag to that cooperator. Attaching to a window adjusts the view just
 * below android.R.id.content so the layout allows for the system bars. Both helpers are created on
 * first use and then kept, so all calls share one ContentViewFitter and one cooperator bound to
 * this controller.
 */
package jp.co.ixnerex.drm.android.player;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.MediaController;

import jp.co.ixnerex.drm.android.player.systemui.FullScreenHost;
import jp.co.ixnerex.drm.android.player.systemui.SystemUiCooperator;
import jp.co.ixnerex.drm.android.player.util.ContentViewFitter;
import jp.co.ixnerex.toolbox.reflection.invoke.MethodInvoker;
import jp.co.ixnerex.toolbox.view.SystemUiFlags;

public class FullScreenMediaController extends MediaController implements FullScreenHost {
	
	private ContentViewFitter contentViewFitter;

	private SystemUiCooperator systemUiCooperator;

	public FullScreenMediaController(Context context) {
		super(context);
	}

	public FullScreenMediaController(Context context, boolean useFastForward) {
		super(context, useFastForward);
	}

	public FullScreenMediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Created once and kept, so the fitter's handler and relayout task are reused on every
	 * attachment.
	 */
	protected ContentViewFitter getContentViewFitter() {
		if (contentViewFitter == null) {
			contentViewFitter = new ContentViewFitter(this);
		}
		return contentViewFitter;
	}

	protected SystemUiCooperator getSystemUiCooperator() {
		if (systemUiCooperator == null) {
			systemUiCooperator = new DefaultSystemUiCooperator();
		}
		return systemUiCooperator;
	}

	@Override
	public void hide() {
		super.hide();
		// The system UI is restored only after the platform controller has hidden itself.
		getSystemUiCooperator().restoreSystemUi();
	}

	public boolean isFullScreenMode() {
		return getSystemUiCooperator().fullScreen;
	}

	@Override
	protected void onAttachedToWindow() {
		ContentViewFitter fitter = getContentViewFitter();
		View anchorView = getSystemUiCooperator().anchorView;
		boolean fullScreen = isFullScreenMode();

		// android.R.id.content 直下のビューを探す
		View contentView = fitter.view;
		// Walks up from this controller, and contentView ends as the ancestor whose parent has the
		// id android.R.id.content. If some parent is not a View before that id is found,
		// contentView becomes null and nothing is adjusted. If this controller's own parent has
		// that id, the loop stops after one step with the controller itself as contentView.
		for (View parent = fitter.view; android.R.id.content != parent.getId(); parent = (View) parent.getParent()) {
			contentView = parent;
			ViewParent p = parent.getParent();
			if (!(p instanceof View)) {
				contentView = null;
				break;
			}
		}

		if (contentView != null) {
			int sdkVersion = Build.VERSION.SDK_INT;
			// 以下 API 16 限定のリフレクションコード
			if (Build.VERSION_CODES.JELLY_BEAN <= sdkVersion) {

				View v = contentView;
				new MethodInvoker<>(v, "setFitsSystemWindows", boolean.class).invoke(true);

				new SystemUiFlags(v).add(ContentViewFitter.ViewFlags.flags);
			} else {
				// Below API 16 the top padding is set by hand to the top of the anchor's visible
				// display frame. It stays 0 in full screen or with no anchor. For example,
				// frame.top 50 gives a top padding of 50 px, while the other sides keep their
				// padding.
				int top = 0;
				if (!fullScreen && anchorView != null) {
					Rect frame = new Rect();
					anchorView.getWindowVisibleDisplayFrame(frame);
					top = frame.top;
				}

				View v = contentView;
				v.setPadding(
						v.getPaddingLeft(),
						top,
						v.getPaddingRight(),
						v.getPaddingBottom());
			}

			// 少し遅らせて再レイアウトする
			fitter.handler.postDelayed(fitter.relayoutTask, 250L);
		}
		super.onAttachedToWindow();
	}

	@Override
	public void setAnchorView(View view) {
		SystemUiCooperator sysUi = getSystemUiCooperator();
		// The anchor is recorded with the cooperator before the platform controller uses it, and
		// the current full-screen state is passed on unchanged.
		sysUi.applyAnchor(view, sysUi.fullScreen);
		super.setAnchorView(view);
	}

	@Override
	public void setFullScreenMode(boolean fullScreen) {
		getSystemUiCooperator().setFullScreenMode(fullScreen);
	}

	/**
	 * Lets the shared SystemUiCooperator ask whether this controller is showing and show it.
	 */
	final class DefaultSystemUiCooperator extends SystemUiCooperator {

		final MediaController self = FullScreenMediaController.this;

		@Override
		public final boolean isControllerShowing() {
			return self.isShowing();
		}

		@Override
		public final void showController() {
			self.show();
		}
	}
}
