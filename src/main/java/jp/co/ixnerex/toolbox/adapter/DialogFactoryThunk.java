package jp.co.ixnerex.toolbox.adapter;

import jp.co.ixnerex.toolbox.dialog.DialogStations;

import scala.ap;

/**
 * Defers createDialog(id) until apply() is called. A host that is not a DialogStations.DialogHost throws
 * ClassCastException here.
 */
public final class DialogFactoryThunk extends scala.e.a_2 implements ap {
    private final DialogHost host;
    private final int id;

    public DialogFactoryThunk(DialogHost host, int id) {
        this.host = host;
        this.id = id;
    }

    @Override
    public final Object apply() {
        return ((DialogStations.DialogHost) host).getDialogHandler().createDialog(id);
    }
}
