/*
 * Shows size-limit prompts for download rows, one dialog at a time. Each intent delivered to the
 * activity is queued in onResume. showNextDialog takes intents off the queue and builds a dialog
 * from the row named by the intent's data URI, and it finishes the activity once no dialog is
 * current and the queue is empty. The dialog listeners apply the choice to the row through the
 * content resolver, then move on to the next queued intent.
 */
package jp.co.ixnerex.toaster.download.provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.text.format.Formatter;

import java.util.LinkedList;
import java.util.Queue;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.download.manager.DownloadApi.Columns;
import jp.co.ixnerex.toaster.download.provider.DownloadProvider.Downloads.DownloadColumns;
import jp.co.ixnerex.toolbox.content.ValuesBuilder;
import jp.co.ixnerex.toolbox.cursor.CursorRow;

public class SizeLimitActivity extends Activity {
    /**
     * The negative button deletes the download row; the other button and cancel leave the row as
     * it is.
     */
    final class WifiRequiredListener extends DialogListener {
        WifiRequiredListener(final DialogRequest request) { super(request); }
        @Override public final void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                getContentResolver().delete(request.intent.getData(), null, null);
            }
            showNextDialog(true);
        }
    }

    final class RecommendedListener extends DialogListener {
        RecommendedListener(final DialogRequest request) { super(request); }
        @Override public final void onClick(DialogInterface dialog, int which) {
            // Start now sets BYPASS_RECOMMENDED_SIZE_LIMIT on the row; the other button and cancel
            // leave the row unchanged.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                final ValuesBuilder builder = new ValuesBuilder();
                final DownloadColumns column = DownloadColumns.BYPASS_RECOMMENDED_SIZE_LIMIT;
                builder.values.put(column.toString(), Boolean.TRUE);
                getContentResolver().update(request.intent.getData(), builder.values, null, null);
            }
            showNextDialog(true);
        }
    }

    private final Queue<Intent> pendingIntents = new LinkedList<Intent>();
    private Dialog currentDialog;

    /**
     * pop is true once the current dialog has been answered; false, from onResume, keeps a dialog
     * that is still current. Intents whose row cannot be read yield null and are skipped by the
     * loop.
     */
    private void showNextDialog(boolean pop) {
        if (pop) { currentDialog = null; }
        while (currentDialog == null && !pendingIntents.isEmpty()) {
            currentDialog = createDialog(pendingIntents.poll());
        }
        // Dialogs from createDialog are already showing through Builder.show(), and this check
        // keeps show from being called on them again.
        if (currentDialog != null && !currentDialog.isShowing()) {
            currentDialog.show();
        }
        if (currentDialog == null && pendingIntents.isEmpty()) {
            finish();
        }
    }

    /**
     * Returns null when the query fails or finds no row. The size text is formatted while the
     * cursor is still open, before the finally block closes it.
     */
    private Dialog createDialog(Intent intent) {
        final DialogRequest request = new DialogRequest(intent);
        final int idWifi = R.string.wifi_recommended_body;
        final int titleId = R.string.wifi_recommended_title, positiveButton = R.string.button_start_now;

        final Cursor cursor = getContentResolver().query(request.intent.getData(), null, null, null, null);
        if (cursor == null) {
            return null;
        } else {
        final SizeInfo info = new SizeInfo(cursor);
        try { if (!cursor.moveToFirst()) { return null; }

        Dialog dialog = null;

        // The isWifiRequired extra chooses the dialog: the required one offers queuing or
        // cancelling, and the recommended one offers starting now or queuing.
        if (request.intent.getExtras().getBoolean("isWifiRequired")) {
          final DialogListener listener = new WifiRequiredListener(request);
          final String message = getString(R.string.wifi_required_body,
              info.formatSize(), getString(R.string.button_queue_for_wifi));
          dialog = new AlertDialog.Builder(this)
              .setTitle(R.string.wifi_required_title)
              .setMessage(message)
          .setPositiveButton(R.string.button_queue_for_wifi, listener).setNegativeButton(R.string.button_cancel_download, listener).setOnCancelListener(listener).show();
        }

        if (dialog != null) { return dialog; }

        final DialogListener listener = new RecommendedListener(request);
        final String message = getString(idWifi,
            info.formatSize(), getString(R.string.button_queue_for_wifi));
        return new AlertDialog.Builder(this)
            .setTitle(titleId)
            .setMessage(message)
        .setPositiveButton(positiveButton, listener).setNegativeButton(R.string.button_queue_for_wifi, listener).setOnCancelListener(listener).show();
        }
        finally { cursor.close(); } }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Clearing the intent after queuing it means a resume without a new intent adds nothing.
     * onNewIntent stores a later request, so the next resume queues it behind any pending ones.
     */
    @Override protected void onResume() {
        super.onResume();
        if (getIntent() != null) {
            pendingIntents.add(getIntent());
            setIntent(null);
        }
        showNextDialog(false);
    }

    static final class DialogRequest {
        final Intent intent;
        DialogRequest(Intent intent) { this.intent = intent; }
    }

    final class SizeInfo extends CursorRow {
        SizeInfo(Cursor cursor) { super(cursor); }
        /**
         * Reads TOTAL_SIZE_BYTES from the current row and formats it as a file size, so it must be
         * called while the cursor is open and on a row.
         */
        final String formatSize() { return Formatter.formatFileSize(SizeLimitActivity.this, getLong(Columns.TOTAL_SIZE_BYTES)); }
    }

    /**
     * Base behaviour: any click or cancel drops the current dialog and shows the next, and
     * subclasses call the same step after their own action.
     */
    class DialogListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
        final DialogRequest request;
        DialogListener(DialogRequest request) { this.request = request; }
        @Override public void onCancel(DialogInterface dialog) { showNextDialog(true); }
        @Override public void onClick(DialogInterface dialog, int which) { showNextDialog(true); }
    }
}
