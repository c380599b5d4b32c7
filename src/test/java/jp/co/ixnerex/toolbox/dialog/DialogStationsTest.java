/*
 * Checks that a StationDialogManager asks the WifiPausedDialogFactory it was created with before a
 * factory added later, and keeps each station it gets. The wifi-paused id is answered by the first
 * factory with an AlertDialog bearing the wifi-required title, so the added factory, which serves
 * only id 99, is not asked. Id 99 is requested once, and the same station comes back afterwards.
 * An id that no factory serves gives no dialog, and a plain Activity gives no manager from
 * fromHost.
 */
package jp.co.ixnerex.toolbox.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.TabDialogs.DialogId;
import jp.co.ixnerex.toaster.download.activity.WifiPausedDialogFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogStationsTest {

    @Test
    public void managerMakesDialogsFromTheFirstStationForAnIdAndKeepsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int wifi = DialogId.DOWNLOAD_PAUSED_WIFI.getId();
        // A counter held in a one-element array, so that the anonymous factory can increment it.
        final int[] asked = {0};
        DialogStations.StationDialogManager manager =
                DialogStations.StationDialogManager.create(activity, new WifiPausedDialogFactory());
        manager.addFactory(new DialogStations.StationFactory() {
            @Override
            public DialogStations.Station newStation(int id) {
                asked[0]++;
                // Returning null tells the manager that this factory has no station for the id.
                return id == 99 ? new DialogStations.Station() {
                    @Override
                    public Dialog createDialog(Context context) {
                        return new Dialog(context);
                    }
                } : null;
            }
        });

        Dialog dialog = manager.createDialog(wifi);
        assertTrue(dialog instanceof AlertDialog);
        assertEquals(activity.getString(R.string.wifi_required_title), shadowOf((AlertDialog) dialog).getTitle());
        assertEquals(0, asked[0]);
        DialogStations.Station station = manager.getStation(99);
        assertSame(station, manager.getStation(99));
        // Still one request, so the second lookup was served from the kept station.
        assertEquals(1, asked[0]);
        assertNull(manager.createDialog(DialogId.DEFAULT.getId()));
        assertNull(DialogStations.StationDialogManager.fromHost(activity));
    }
}
