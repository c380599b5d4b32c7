// Stands in for android.support.v4.view.ViewPager under its real name; behaviour is in v.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends v {

    /** Real-named ViewPager.SimpleOnPageChangeListener; a(int) = onPageSelected. */
    public static class SimpleOnPageChangeListener extends v.j {
    }

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentItem(int item) {
        setCurrentItem$2563266(item);
    }
}
