// Stands in for android.support.v7.view.ActionMode (obfuscated name; behaviour lives here): hands on to a platform
// ActionMode.
package android.support.v7.view;

import android.view.MenuInflater;

public class b {
    public final android.view.ActionMode mode;

    public b(android.view.ActionMode mode) {
        this.mode = mode;
    }

    /** getMenuInflater */
    public final MenuInflater a() { return mode.getMenuInflater(); }

    /** setTitle */
    public final void b(CharSequence title) { mode.setTitle(title); }

    /** finish */
    public final void c() { mode.finish(); }
}
