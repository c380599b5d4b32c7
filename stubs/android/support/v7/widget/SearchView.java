// Stands in for android.support.v7.widget.SearchView: holds a platform SearchView and hands its query text on to
// the listener, and its expanding and collapsing as an action view on to it.
package android.support.v7.widget;

import android.content.Context;
import android.view.CollapsibleActionView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout implements CollapsibleActionView {

    /** Told when the query text changes or is submitted. */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final android.widget.SearchView search;

    public SearchView(Context context) {
        super(context);
        search = new android.widget.SearchView(context);
        addView(search, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        search.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.onQueryTextChange(newText);
            }
        });
    }

    @Override
    public void onActionViewExpanded() {
        search.onActionViewExpanded();
    }

    @Override
    public void onActionViewCollapsed() {
        search.onActionViewCollapsed();
    }
}
