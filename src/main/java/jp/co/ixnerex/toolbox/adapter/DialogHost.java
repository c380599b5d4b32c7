/*
 * Stores and returns Dialog instances keyed by an int dialog id.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.app.Dialog;

public interface DialogHost {
    public abstract void setDialog(int dialogId, Dialog instance);
    public abstract Dialog getDialog(int dialogId);
}
