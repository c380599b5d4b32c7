// Stands in for android.support.v4.view.PagerTabStrip: a row of the pager's page titles, placed inside a ViewPager;
// the current page is underlined and a tap on a title selects its page.
package android.support.v4.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerTabStrip extends LinearLayout {
    private final Paint indicator = new Paint();
    private boolean drawFullUnderline = true;
    private int selected;

    public PagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setDrawFullUnderline(boolean drawFull) {
        drawFullUnderline = drawFull;
        invalidate();
    }

    public void setTabIndicatorColorResource(int resId) {
        indicator.setColor(getContext().getColor(resId));
        invalidate();
    }

    /**
     * The library's strip shows only the current title and its neighbours, and a tap at either
     * side moves one page. Here every page gets a title, and a tap jumps straight to that page.
     */
    void showPages(final v pager) {
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pager.setCurrentItem$2563266(position);
                }
            });
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selected = pager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        int height = getHeight();
        if (drawFullUnderline) {
            canvas.drawRect(0, height - dp, getWidth(), height, indicator);
        }
        View tab = getChildAt(selected);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), height - 3 * dp, tab.getRight(), height, indicator);
        }
    }
}
