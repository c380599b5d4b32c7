/*
 * FrameLayout that wraps one child, fills its parent and gives the child less height, taking off
 * the action bar height plus the status bar height when it measures. When the status bar height
 * cannot be found, it takes off one and a half times the action bar height instead.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * ステータスバーとアクションバーの高さを引き算するレイアウト
 */
final class StatusBarInsetLayout extends FrameLayout {
    /**
     * コンストラクタ。
     * @param _context コンテキスト
     */
    private StatusBarInsetLayout(final Context _context) {
        super(_context);
    }

    /**
     * 子要素をレイアウトに差し込んで返す。
     * @param _context コンテキスト
     * @param _childView 子要素
     * @return レイアウト
     */
    static FrameLayout wrapView(final Context _context, final View _childView) {
        // The child is added before the layout params are set; the layout is transparent and
        // matches its parent in both directions.
        FrameLayout layout = new StatusBarInsetLayout(_context);
        layout.addView(_childView);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    /** {@inheritDoc} */
    @SuppressLint("InlinedApi")
    @Override
    protected final void onMeasure(final int _widthMeasureSpec, final int _heightMeasureSpec) {
        int heightMeasureSpec = _heightMeasureSpec;
        // On versions below API 11 the height spec is passed on unchanged.
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
            int mode = MeasureSpec.getMode(_heightMeasureSpec);
            int size = MeasureSpec.getSize(_heightMeasureSpec);

            int barHeight = 0;
            int[] attrs = { android.R.attr.actionBarSize };
            TypedArray atv = getContext().getTheme().obtainStyledAttributes(attrs);
            // getDimension returns 0 when the theme does not define actionBarSize.
            barHeight = (int) atv.getDimension(0, 0);
            // The TypedArray is recycled right after its one value is read, as TypedArray
            // requires.
            atv.recycle();

            int statusBarHeight = 0;
            // getIdentifier returns 0 when no system status_bar_height dimension exists, which
            // leaves statusBarHeight at 0.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (0 < resourceId) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            if (0 < statusBarHeight) {
                barHeight += statusBarHeight;
            } else {
                /* ステータスバー高さが取得できなければ、
                 * アクションバーの1.5倍の高さを引く
                 */
                barHeight += barHeight / 2;
            }
            // The height is clamped at 0 and the original mode is kept; for example, a size of 100
            // with a bar height of 168 gives a height of 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0, size - barHeight), mode);
        }
        super.onMeasure(_widthMeasureSpec, heightMeasureSpec);
    }
}
