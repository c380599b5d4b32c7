package jp.co.ixnerex.toolbox.adapter;

import android.app.Dialog;

import jp.co.ixnerex.toolbox.dialog.DialogStations;

import scala.ac;

public abstract class DialogHostOps {
    public static Dialog getOrCreate(DialogHost h, int id) {
        return (Dialog) ac.a(h.getDialog(id)).a(new DialogFactoryThunk(h, id));
    }

    /**
     * The dialog is stored first, and the handler prepares its station afterwards. h must also be a
     * DialogStations.DialogHost.
     */
    public static void store(DialogHost h, int id, Dialog instance) {
        h.setDialog(id, instance);
        ((DialogStations.DialogHost) h).getDialogHandler().dismissDialog(id);
    }
}
