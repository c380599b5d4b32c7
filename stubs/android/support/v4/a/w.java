// Stands in for android.support.v4.app.ListFragment: a fragment whose view is a ListView with an empty-text view.
package android.support.v4.a;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class w extends i {
    /**
     * Null until the view is built, and the getter returns it as is; the library's getListView
     * throws IllegalStateException instead.
     */
    private ListView list;
    /**
     * Null until the view is built, so setting empty text earlier throws NullPointerException, not
     * the library's IllegalStateException.
     */
    private TextView empty;
    private ListAdapter adapter;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        list.setEmptyView(empty);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                a(position, id);
            }
        });
        root.addView(empty, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (adapter != null) {
            list.setAdapter(adapter);
        }
        return root;
    }

    /** onListItemClick */
    public void a(int position, long id) {
    }

    /** setListAdapter */
    public void a(ListAdapter listAdapter) {
        adapter = listAdapter;
        if (list != null) {
            list.setAdapter(listAdapter);
        }
    }

    /** getListView */
    public final ListView a() { return list; }

    /** getListAdapter */
    public ListAdapter b() { return adapter; }

    /** setEmptyText */
    public final void a(CharSequence text) { empty.setText(text); }
}
