// Stands in for android.support.v4.view.ViewPager (obfuscated name; behaviour lives here): a ViewGroup that shows the
// current page of its adapter (p), keeps the pages within the offscreen limit instantiated beside it, and lays a
// PagerTabStrip child out on top as a decor view.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class v extends ViewGroup {

    /** ViewPager.SimpleOnPageChangeListener: a(int) = onPageSelected. */
    public static class j {
        public void a(int position) {
        }
    }

    private static final class Item {
        final Object object;
        int position;

        Item(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    private final ArrayList<Item> items = new ArrayList<Item>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private PagerAdapter adapter;
    private int current;
    private int offscreenPageLimit = 1;
    private j listener;
    private boolean firstLayout = true;

    public v(Context context) {
        super(context);
    }

    public v(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library's pager, this neither unregisters from an earlier adapter nor destroys
     * its pages. A null adapter throws here instead of being accepted.
     */
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        adapter.registerDataSetObserver(observer);
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** setCurrentItem(item) */
    public void setCurrentItem$2563266(int item) {
        // Called before an adapter is set, this throws, where the library's pager ignores the
        // call. The page changes at once, with no scrolling. With an empty adapter, min(5, -1) =
        // -1 and max(0, -1) = 0.
        int position = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (position != current) {
            current = position;
            populate();
            if (listener != null) {
                listener.a(position);
            }
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void setOnPageChangeListener(j listener) {
        this.listener = listener;
    }

    private void dataSetChanged() {
        adapter.startUpdate(this);
        for (Iterator<Item> it = items.iterator(); it.hasNext();) {
            Item item = it.next();
            int position = adapter.getItemPosition(item.object);
            if (position == p.POSITION_NONE) {
                adapter.destroyItem(this, item.position, item.object);
                it.remove();
            } else if (position >= 0) {
                item.position = position;
            }
        }
        adapter.finishUpdate(this);
        // The current index is only clamped to the new count. The library's pager instead follows
        // the current page's object to its new position.
        current = Math.max(0, Math.min(current, adapter.getCount() - 1));
        populate();
    }

    private void populate() {
        // Pages are first made in the first measure, once the pager is in the window and its fragments find
        // their container.
        if (adapter == null || firstLayout) {
            return;
        }
        int first = Math.max(0, current - offscreenPageLimit);
        int last = Math.min(adapter.getCount() - 1, current + offscreenPageLimit);
        adapter.startUpdate(this);
        for (Iterator<Item> it = items.iterator(); it.hasNext();) {
            Item item = it.next();
            if (item.position < first || item.position > last) {
                adapter.destroyItem(this, item.position, item.object);
                it.remove();
            }
        }
        Object primary = null;
        for (int position = first; position <= last; position++) {
            Item found = null;
            for (Item item : items) {
                if (item.position == position) {
                    found = item;
                }
            }
            if (found == null) {
                found = new Item(adapter.instantiateItem(this, position), position);
                items.add(found);
            }
            if (position == current) {
                primary = found.object;
            }
        }
        adapter.setPrimaryItem(this, current, primary);
        adapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PagerTabStrip) {
                ((PagerTabStrip) getChildAt(i)).showPages(this);
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (firstLayout) {
            firstLayout = false;
            populate();
        }
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int decorHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PagerTabStrip) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
                decorHeight += child.getMeasuredHeight();
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof PagerTabStrip)) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, height - decorHeight), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only a PagerTabStrip counts as a decor view here, and it always goes on top. The
            // library's pager places decor views by their layout_gravity.
            if (child instanceof PagerTabStrip) {
                child.layout(0, top, width, top + child.getMeasuredHeight());
                top += child.getMeasuredHeight();
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof PagerTabStrip)) {
                // A view that belongs to no known page is kept off screen.
                int left = width;
                for (Item item : items) {
                    if (adapter.isViewFromObject(child, item.object)) {
                        left = (item.position - current) * width;
                    }
                }
                child.layout(left, top, left + width, top + child.getMeasuredHeight());
            }
        }
    }
}
