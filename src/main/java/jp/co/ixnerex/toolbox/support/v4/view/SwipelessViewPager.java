package jp.co.ixnerex.toolbox.support.v4.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager whose swiping can be turned off; setCurrentItem still changes pages. touchListener,
 * when set, sees every touch the pager intercepts.
 */
public class SwipelessViewPager extends ViewPager {
  public boolean swipeEnabled = true;
  public View.OnTouchListener touchListener;

  public SwipelessViewPager(Context context) {
    super(context);
  }

  public SwipelessViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (touchListener != null) {
      touchListener.onTouch(this, ev);
    }
    return swipeEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return swipeEnabled && super.onTouchEvent(ev);
  }
}
