// Stands in for the multi-selection helper for a ListView in an AppCompat activity (obfuscated): hands on to the
// platform's modal multi-choice mode and passes each platform action mode on wrapped as a support ActionMode.
package com.google.android.a.a.a;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;

public final class a_2 {
    private a_2() {}

    /** Attaches the controller: a long press starts the action mode, which ends when nothing is checked. */
    public static void a(ListView listView, final android.support.v7.app.c activity, final b listener) {
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            private ActionMode mode;

            private ActionMode wrap(android.view.ActionMode platformMode) {
                if (mode == null || mode.mode != platformMode) mode = new ActionMode(platformMode);
                return mode;
            }

            @Override public boolean onCreateActionMode(android.view.ActionMode m, Menu menu) {
                ActionMode support = wrap(m);
                activity.a(support);
                return listener.onCreateActionMode((android.support.v7.view.b) support, menu);
            }

            @Override public boolean onPrepareActionMode(android.view.ActionMode m, Menu menu) {
                return listener.onPrepareActionMode((android.support.v7.view.b) wrap(m), menu);
            }

            @Override public boolean onActionItemClicked(android.view.ActionMode m, MenuItem item) {
                return listener.onActionItemClicked((android.support.v7.view.b) wrap(m), item);
            }

            @Override public void onItemCheckedStateChanged(android.view.ActionMode m, int position, long id, boolean checked) {
                listener.onItemCheckedStateChanged((android.support.v7.view.b) wrap(m), position, id, checked);
            }

            @Override public void onDestroyActionMode(android.view.ActionMode m) {
                ActionMode support = wrap(m);
                listener.onDestroyActionMode((android.support.v7.view.b) support);
                activity.b(support);
                mode = null;
            }
        });
    }

    /**
     * MultiChoiceModeListener for the support ActionMode. Implementors write either form; each form hands on to
     * the other, and the controller calls the android.support.v7.view.b form with an ActionMode.
     */
    public interface b {
        default boolean onCreateActionMode(android.support.v7.view.b mode, Menu menu) {
            return onCreateActionMode((ActionMode) mode, menu);
        }

        default boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return onCreateActionMode((android.support.v7.view.b) mode, menu);
        }

        default boolean onPrepareActionMode(android.support.v7.view.b mode, Menu menu) {
            return onPrepareActionMode((ActionMode) mode, menu);
        }

        default boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return onPrepareActionMode((android.support.v7.view.b) mode, menu);
        }

        default boolean onActionItemClicked(android.support.v7.view.b mode, MenuItem item) {
            return onActionItemClicked((ActionMode) mode, item);
        }

        default boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return onActionItemClicked((android.support.v7.view.b) mode, item);
        }

        default void onItemCheckedStateChanged(android.support.v7.view.b mode, int position, long id, boolean checked) {
            onItemCheckedStateChanged((ActionMode) mode, position, id, checked);
        }

        default void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            onItemCheckedStateChanged((android.support.v7.view.b) mode, position, id, checked);
        }

        default void onDestroyActionMode(android.support.v7.view.b mode) {
            onDestroyActionMode((ActionMode) mode);
        }

        default void onDestroyActionMode(ActionMode mode) {
            onDestroyActionMode((android.support.v7.view.b) mode);
        }
    }
}
