/*
 * Shows the download settings screen, backed by the preference file named DownloadMaster, and
 * tells DownloadingReceiver each time a preference in that file changes while the screen is
 * resumed. Enabling the 3G setting goes through a confirmation: the change listener rejects the
 * check and opens the alert, and the alert's OK button sets the box itself. Dialog ids come from
 * DialogId ordinals. The base class gets the first chance to build a dialog, and a
 * StationDialogManager builds the rest.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.download.manager.Settings2;
import jp.co.ixnerex.toaster.download.provider.DownloadingReceiver;
import jp.co.ixnerex.toolbox.dialog.DialogStations.Station;
import jp.co.ixnerex.toolbox.dialog.DialogStations.StationDialogManager;
import jp.co.ixnerex.toolbox.dialog.DialogStations.StationFactory;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.preference.BasePreferenceActivity;
import jp.co.ixnerex.toolbox.enums.IdEnum;

public class DownloadSettingActivity extends BasePreferenceActivity
{
    /**
     * Key of the 3G preference, read once from Settings2 and used both to find the checkbox and to
     * set it from the alert.
     */
    private static final String net3gPreferenceKey;
    private final Logger log;
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;
    private final StationDialogManager dialogs;
    
    static {
        net3gPreferenceKey = Settings2.SettingKey.NET_3G.key;
    }
    
    public static Intent createIntent(final Context context) {
        return new Intent(context, DownloadSettingActivity.class);
    }
    
    public DownloadSettingActivity() {
        super();
        this.log = Logger.of(this);
        this.preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
                // Fires for any key in the preference file, not only the 3G one.
                DownloadingReceiver.notifySettingsChanged((Context)DownloadSettingActivity.this);
            }
        };
        this.dialogs = StationDialogManager.create(this, new StationFactory() {
            @Override
            public final Station newStation(final int n) {
                // Ordinal 1 is ALERT_3G; DEFAULT (ordinal 0), the fallback fromId uses, gets no
                // dialog.
                switch (DialogId.fromId(n).ordinal()) {
                    case 1: {
                        return new Net3gAlertDialog();
                    }
                    default: {
                        return null;
                    }
                }
            }
        });
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(ResourceIds.string.master_title);
        Settings2.SettingsMigration.migrate(this);
        // Must precede addPreferencesFromResource so the inflated preferences read and write
        // DownloadMaster instead of the default preference file.
        this.getPreferenceManager().setSharedPreferencesName("DownloadMaster");
        this.addPreferencesFromResource(ResourceIds.xml.downman_master_pref);
        final Preference net3G = this.findPreference(DownloadSettingActivity.net3gPreferenceKey);
        net3G.setOnPreferenceChangeListener(new Net3gPreferenceListener());
        if (!Settings2.getSettings(this).getNet3g()) {
            // getNetworkInfo(0) asks for ConnectivityManager.TYPE_MOBILE; this check only runs
            // while 3G is off, so an enabled setting is never hidden.
            final NetworkInfo networkInfo = ((ConnectivityManager)this.getSystemService("connectivity")).getNetworkInfo(0);
            if (networkInfo != null) {
                this.log.debug(new StringBuilder().append("NetworkInfo: isAvailable=").append(networkInfo.isAvailable()).toString());
            }
            else {
                // no mobile network on this device: the 3G setting is of no use
                this.log.debug("NetworkInfo: is null ");
                ((PreferenceGroup)this.findPreference(this.getString(ResourceIds.string.preference_key_category_download))).removePreference(net3G);
            }
        }
    }
    
    @Override
    public Dialog onCreateDialog(final int n) {
        // Dialogs known to the base activity take precedence; the station manager handles the
        // rest.
        final Dialog dialog = super.onCreateDialog(n);
        if (dialog != null) {
            return dialog;
        }
        return this.dialogs.createDialog(n);
    }
    
    @Override
    protected void onPause() {
        // Unregistered before the base pause so no notifications go out while the screen is not in
        // front; onResume registers it again after the base resume.
        this.getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this.preferenceChangeListener);
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        this.getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this.preferenceChangeListener);
    }
    
    /**
     * Confirmation shown before 3G use is enabled; both of its buttons report to this listener.
     */
    final class Net3gAlertDialog implements DialogInterface.OnClickListener, Station
    {
        @Override
        public final Dialog createDialog(final Context context) {
            return new AlertDialog.Builder(context).setNegativeButton(ResourceIds.string.cancel, this).setPositiveButton(ResourceIds.string.ok, this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(ResourceIds.string.master_net3g).setMessage(ResourceIds.string.master_net3g_alert).create();
        }
        
        @Override
        public final void onClick(final DialogInterface dialogInterface, final int n) {
            // -1 is DialogInterface.BUTTON_POSITIVE; setChecked persists the value without calling
            // the change listener, so confirming does not reopen this alert, while Cancel leaves
            // the box unchecked.
            if (n == -1) {
                ((CheckBoxPreference)DownloadSettingActivity.this.findPreference(DownloadSettingActivity.net3gPreferenceKey)).setChecked(true);
            }
        }
    }
    
    final class Net3gPreferenceListener implements Preference.OnPreferenceChangeListener
    {
        @Override
        public final boolean onPreferenceChange(final Preference preference, final Object o) {
            // Unchecking is accepted at once without a prompt.
            if (!(Boolean)o) {
                return true;
            }
            // turning 3G on is only applied after the user confirms the alert
            DownloadSettingActivity.this.showDialog(DialogId.ALERT_3G.ordinal());
            // Returning false rejects the change, so the box stays unchecked until the alert's OK
            // sets it.
            return false;
        }
    }
    
    /**
     * Dialog ids used with showDialog; each id equals the constant's ordinal, and fromId passes
     * DEFAULT to IdEnum.byId as the fallback.
     */
    enum DialogId implements IdEnum.Identified
    {
        DEFAULT, 
        ALERT_3G;
        
        static DialogId fromId(final int n) {
            return IdEnum.byId(values(), n, DialogId.DEFAULT);
        }
        
        @Override
        public final int getId() {
            return this.ordinal();
        }
    }
}
