/*
 * Touch listener that tells the touched view's parent whether it may intercept the touch stream.
 * onTouch casts the view to type v, then passes the result through d calls with BelowIcs (SDK_INT
 * below 14) and HasPagingAdapter (adapter with more than one item). It hands what remains to
 * TouchHandler's c call. TouchHandler keeps gesture state in the listener's downX and picks a
 * boolean per action. onTouch always returns false.
 */
package jp.co.ixnerex.toolbox.view;

import android.os.Build;
import android.support.v4.view.h;
import android.support.v4.view.p;
import android.support.v4.view.v;
import android.view.MotionEvent;
import android.view.View;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;

import scala.aa;
import scala.ab;
import scala.ac;
import scala.ap;
import scala.aq;
import scala.c.t;
import scala.d.i;
import scala.d.l;
import scala.e.f;
import scala.e.x;
import scala.e.y;

public final class SwipeInterceptListener implements View.OnTouchListener {
  /**
   * Compared, in a move, with t.a of downX minus the current raw X.
   */
  final int touchSlop;
  /**
   * Raw X of the last ACTION_DOWN, written by TouchHandler and set back to 0 on up or cancel; it
   * lives on the listener so it lasts across the events of one gesture.
   */
  float downX;

  public SwipeInterceptListener(int touchSlop) {
    this.touchSlop = touchSlop;
  }

  public boolean onTouch(final View view, final MotionEvent event) {
    TypedOption lookup = DialogRegistry.MODULE$.of(view);
    i pagerTag = l.MODULE$.a(v.class);
    // implicit evidence for the cast; the result is not used
    ComponentLookup.lookup();

    final class HasPagingAdapter extends f implements ap {
      public Object apply(Object pager) {
        return ac.MODULE$
            .a(((v) pager).getAdapter())
            .e(new HasMultipleItems());
      }
    }

    lookup
        .castTo(pagerTag)
        .d(new BelowIcs())
        .d(new HasPagingAdapter())
        .c(new TouchHandler(this, view, event));

    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }

  public static final class BelowIcs extends f implements ap {
    public Object apply(Object view) {
      return Build.VERSION.SDK_INT < 14;
    }
  }

  public static final class HasMultipleItems extends f implements ap {
    public Object apply(Object x1) {
      // A count of 2 or more gives true; 0 or 1 gives false.
      return 1 < ((p) x1).getCount();
    }
  }

  public static final class TouchHandler extends f implements ap {
    private final SwipeInterceptListener listener;
    public final View view;
    private final MotionEvent event;

    public TouchHandler(SwipeInterceptListener listener, View view, MotionEvent event) {
      this.listener = listener;
      this.view = view;
      this.event = event;
    }

    /**
     * The switch compares h.a(event) with MotionEvent action codes: down and a move past touchSlop
     * choose true, up and cancel choose false, and any other action gets aa.MODULE$.
     */
    public Object apply(Object pager) {
      MotionEvent event = this.event;
      ab result;

      switch (h.a(event)) {
        case MotionEvent.ACTION_DOWN:
          listener.downX = event.getRawX();
          result = new aq<Boolean>(true);
          break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
          listener.downX = 0;
          result = new aq<Boolean>(false);
          break;
        case MotionEvent.ACTION_MOVE:
          // With downX 100 and raw X 80, t.a gets 20 and its result is compared with touchSlop; if
          // the test fails there is no break, so control falls into default.
          if (listener.touchSlop < t.a(listener.downX - event.getRawX())) {
            result = new aq<Boolean>(true);
            break;
          }
        default:
          result = aa.MODULE$;
          break;
      }
      // DisallowInterceptSetter goes to result's g call; the booleans built above are the values
      // it can receive.
      result.g(new DisallowInterceptSetter(this));

      return x.a;
    }

    public static final class DisallowInterceptSetter extends f implements ap {
      private final TouchHandler touchHandler;

      public DisallowInterceptSetter(TouchHandler touchHandler) {
        this.touchHandler = touchHandler;
      }

      public Object apply(Object disallow) {
        // getParent() is used without a null check, so the view must have a parent while events
        // arrive.
        touchHandler.view.getParent().requestDisallowInterceptTouchEvent(y.a(disallow));

        return x.a;
      }
    }
  }
}
