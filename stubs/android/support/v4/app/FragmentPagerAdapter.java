// Stands in for android.support.v4.app.FragmentPagerAdapter: each page is a Fragment that the platform
// FragmentManager adds to the pager, detaches when the page goes away and attaches again when it comes back.
package android.support.v4.app;

import android.support.v4.a.n;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final android.app.FragmentManager manager;
    private android.app.FragmentTransaction transaction;
    private Fragment primary;

    public FragmentPagerAdapter(n fragmentManager) {
        manager = fragmentManager.manager;
    }

    public abstract Fragment getItem(int position);

    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        // Tags here start with "pager:", where the library's adapter uses "android:switcher:"
        // followed by the container id and the item id. Fragments are only found again under the
        // tag that this class built.
        String tag = "pager:" + container.getId() + ":" + getItemId(position);
        Fragment fragment = (Fragment) manager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }
        if (fragment != primary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primary) {
            if (primary != null) {
                primary.setMenuVisibility(false);
                primary.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            primary = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            manager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
