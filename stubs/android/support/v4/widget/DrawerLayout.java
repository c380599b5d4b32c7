// Stands in for android.support.v4.widget.DrawerLayout: a child without a horizontal layout_gravity is the content,
// each child with one is a drawer at that side, shown over the content while open and hidden while closed.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /** Told when a drawer has opened or closed. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;
    private Drawable shadow;
    private int shadowGravity;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                // Drawers start out GONE, and opening or closing only flips their visibility, at
                // once. The library's layout slides drawers with a drag and a scrim, and its
                // listener also hears slides and state changes.
                getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /** setDrawerShadow(resId, gravity) */
    public void a(int shadowResId, int gravity) {
        shadow = getContext().getDrawable(shadowResId);
        shadowGravity = gravity;
        invalidate();
    }

    /** closeDrawers */
    public void a() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                e(getChildAt(i));
            }
        }
    }

    /** openDrawer(START) */
    public void b() {
        View drawer = findDrawer(Gravity.START);
        if (drawer != null && drawer.getVisibility() != View.VISIBLE) {
            drawer.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    /** isDrawerOpen(gravity) */
    public boolean c(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == View.VISIBLE;
    }

    /** closeDrawer(drawerView) */
    public void e(View drawerView) {
        // Any visible view passed in is hidden and reported as closed. The library's closeDrawer
        // throws if the view is not a drawer.
        if (drawerView.getVisibility() == View.VISIBLE) {
            drawerView.setVisibility(View.GONE);
            if (listener != null) {
                listener.onDrawerClosed(drawerView);
            }
        }
    }

    private int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && side(gravity) != 0;
    }

    private View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && side(((LayoutParams) child.getLayoutParams()).gravity) == side(gravity)) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View drawer = shadow == null ? null : findDrawer(shadowGravity);
        if (drawer != null && drawer.getVisibility() == View.VISIBLE) {
            int width = shadow.getIntrinsicWidth();
            if (side(shadowGravity) == Gravity.LEFT) {
                shadow.setBounds(drawer.getRight(), drawer.getTop(), drawer.getRight() + width, drawer.getBottom());
            } else {
                shadow.setBounds(drawer.getLeft() - width, drawer.getTop(), drawer.getLeft(), drawer.getBottom());
            }
            shadow.draw(canvas);
        }
    }
}
