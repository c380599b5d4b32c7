/*
 * Turns dialog codes into Station objects that build a dialog only when given a Context.
 * newStation converts the code with TabDialogs.DialogId.fromId and switches on the result. Fixed
 * messages become a ResourceStation over a string resource, MessageStation and MkdirFailStation
 * expose a message field the caller fills before the dialog is built, and three codes return
 * dedicated station classes. The three local stations all go through the static createDialog, so
 * they share one title and an OK button.
 */
package jp.co.ixnerex.toaster.download;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.controller.TabDialogs;
import jp.co.ixnerex.toaster.download.activity.ContentExistsDialogFactory;
import jp.co.ixnerex.toaster.download.activity.DownloadAlertFactory;
import jp.co.ixnerex.toaster.download.activity.OverSizeDialogFactory;
import jp.co.ixnerex.toolbox.dialog.DialogStations;

public final class DialogStationFactory implements DialogStations.StationFactory {

    /**
     * Looks the string up only inside createDialog, so the text is resolved against whichever
     * Context builds the dialog.
     */
    static final class ResourceStation implements DialogStations.Station {
        private final int resourceId;

        ResourceStation(int resourceId) {
            this.resourceId = resourceId;
        }

        @Override
        public final Dialog createDialog(Context context) {
            final String message = context.getString(resourceId);
            return DialogStationFactory.createDialog(context, message);
        }
    }

    public static final class MessageStation implements DialogStations.Station {

        public String message = "";

        @Override
        public final Dialog createDialog(Context context) {
            return DialogStationFactory.createDialog(context, message);
        }
    }

    /**
     * AlertDialogを作成
     */
    static Dialog createDialog(final Context context, final String message) {
        return new AlertDialog.Builder(context).setTitle(R.string.browser_mkdir_failure_dialog_title)
                .setMessage(message).setPositiveButton(R.string.ok, null).create();
    }

    public static final class MkdirFailStation implements DialogStations.Station {

        public String message = "";

        @Override
        public final Dialog createDialog(Context context) {
            // The caller's message, which DlStartClerk sets to the download directory, is appended
            // right after the resource text with no separator.
            final String msg = context.getString(R.string.error_browser_mkdir_failure) + message;
            return DialogStationFactory.createDialog(context, msg);
        }
    }

    @Override
    public final DialogStations.Station newStation(int code) {
        TabDialogs.DialogId id = TabDialogs.DialogId.fromId(code);
        // A DialogId with no case here falls through the empty default, and newStation returns
        // null.
        switch (id) {
            case DLS_OK:                   return new MessageStation();

            case NO_NETWORK_CONNECTION:    return new ResourceStation(R.string.alert_no_network);
            case DLS_MKDIR_FAIL:           return new MkdirFailStation();
            case DLS_NO_STORAGE:           return new ResourceStation(R.string.storage_select_no_item);
            case DLS_CONTENT_URI_FAIL:     return new ResourceStation(R.string.error_browser_download_failed);
            case DLS_CONTENT_INVALID_FORMAT:
                                           return new ResourceStation(R.string.error_start_download_invalid_format);
            case DLS_CONTENT_EXISTS:       return new ContentExistsDialogFactory();
            case DLS_CONTENT_DOWNLOADING:  return new ResourceStation(R.string.error_browser_already_downloading);
            case DLS_FILE_OVER_SIZE:       return new OverSizeDialogFactory();
            case DLS_ALERT_SIZE:           return new DownloadAlertFactory();
            case SUPPORT_SCREEN_MAXIMUM_DP: return new ResourceStation(R.string.support_screen_unsupported);
            default:
        }
        return null;
    }
}
