/*
 * Acts as both the factory and the only station for the Wi-Fi-paused dialog: newStation returns
 * this same instance only for DOWNLOAD_PAUSED_WIFI, and createDialog builds an alert whose OK
 * button has no listener, so tapping it just closes the dialog.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.TabDialogs;
import jp.co.ixnerex.toolbox.dialog.DialogStations;

/**
 * Station of the dialog that tells a download waits for Wi-Fi. Other ids give null.
 */
public final class WifiPausedDialogFactory implements DialogStations.StationFactory, DialogStations.Station {

    @Override
    public final DialogStations.Station newStation(int code) {
        return TabDialogs.DialogId.fromId(code) == TabDialogs.DialogId.DOWNLOAD_PAUSED_WIFI ? this : null;
    }

    @Override
    public final Dialog createDialog(Context context) {
        return new AlertDialog.Builder(context).setTitle(R.string.wifi_required_title)
                .setMessage(R.string.download_pausedWifi_message).setPositiveButton(R.string.ok, null).create();
    }
}
