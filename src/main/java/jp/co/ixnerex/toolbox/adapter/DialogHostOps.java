package jp.co.ixnerex.toolbox.adapter;

import android.app.Dialog;

import jp.co.ixnerex.toolbox.dialog.DialogSupport.DialogStations;

import scala.ac;

public abstract class DialogHostOps {
    public static Dialog getOrCreate(DialogHost h, int id) {
        return ac.a(h.getDialog(id)).a(new DialogFactoryThunk(h, id));
    }

    /**
     * The dialog is stored first, and prepareDialog(id) runs afterwards. h must also be a
     * DialogStations.
     */
    public static void store(DialogHost h, int id, Dialog instance) {
        h.setDialog(id, instance);
        ((DialogStations) h).getDialogHandler().prepareDialog(id);
    }
}
