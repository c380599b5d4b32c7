// Stands in for android.support.v7.view.ActionMode under its real name; behaviour is in b.
package android.support.v7.view;

import android.view.MenuInflater;

public class ActionMode extends b {

    public ActionMode(android.view.ActionMode mode) {
        super(mode);
    }

    public final MenuInflater getMenuInflater() { return a(); }
}
